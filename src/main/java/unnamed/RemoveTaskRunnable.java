package unnamed;

/**
 * When run, removes the owner's listener from its registry, holding the owner's lock and then the
 * registry's lock, nested in that order. If the owner has no entry, it does nothing.
 */
public final class RemoveTaskRunnable implements Runnable {
    public final CompletedTask task;
    public final ListenerRegistration owner;

    public RemoveTaskRunnable(ListenerRegistration owner, CompletedTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            ListenerEntry entry = this.owner.entry;
            if (entry != null) {
                ListenerRegistry registry = entry.owner;
                TaskListener taskListener = entry.listener;
                synchronized (registry.lock) {
                    registry.listeners.remove(taskListener);
                }
            }
        }
    }
}
