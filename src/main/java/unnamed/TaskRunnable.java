/*
 * Runs one scheduling step: calls prepare(key) on the owner's scheduler, then schedule(key,
 * params) on owner.scheduler, in that order.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final TaskKey key;
    public final TaskParams params;
    public final TaskOwner owner;

    public TaskRunnable(TaskOwner owner, TaskKey key, TaskParams params) {
        this.owner = owner;
        this.key = key;
        this.params = params;
    }

    @Override
    public final void run() {
        TaskOwner owner = this.owner;
        TaskKey key = this.key;
        TaskParams params = this.params;
        TaskScheduler scheduler = owner.scheduler;
        int version = Versions.current;
        scheduler.prepare(key);
        owner.scheduler.schedule(key, params);
    }
}
