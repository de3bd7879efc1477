/*
 * A runnable that, when run, hands the owner's runTask to the owner's executor instead of running
 * it on the current thread.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final BackgroundWorker owner;

    @Override
    public final void run() {
        owner.executor.execute(() -> owner.runTask());
    }

    public ExecutorTask(BackgroundWorker owner) {
        this.owner = owner;
    }
}
