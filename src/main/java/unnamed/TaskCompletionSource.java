/*
 * Completes a PendingTask from outside, by cancelling it or giving it a result or an error. Any of
 * these on an already completed task throws IllegalStateException, so only the first completion
 * takes effect.
 */
package unnamed;

public class TaskCompletionSource<TResult> {
    public final PendingTask<TResult> task = new PendingTask<>();

    public void cancel() {
        if (!this.task.cancelIfPending()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setException(Exception exc) {
        PendingTask<TResult> task = this.task;
        boolean set = false;
        // The check and the state change happen together under the task's lock, so two callers
        // cannot both complete the task.
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.error = exc;
                task.errorHandled = false;
                // Waiting threads are woken and completion listeners are dispatched while the lock
                // is still held. The exception for a repeat call is thrown only after the lock is
                // released.
                task.lock.notifyAll();
                task.dispatchCompletion();
                set = true;
            }
        }
        if (!set) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(TResult tresult) {
        if (!this.task.setResultIfPending(tresult)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }
}
