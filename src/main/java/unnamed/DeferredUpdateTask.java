/*
 * A runnable that captures a scheduler task name and a start and end value, then on run forwards
 * them unchanged to the owner's scheduler through onDeferredUpdate.
 */
package unnamed;

   public final class DeferredUpdateTask implements Runnable {
        public final TaskOwner owner;
        public final String name;
        /**
         * No order between start and end is checked here.
         */
        public final long start;
        public final long end;

        public DeferredUpdateTask(TaskOwner owner, String schedulerTaskName, long start, long end) {
            this.owner = owner;
            this.name = schedulerTaskName;
            this.start = start;
            this.end = end;
        }

        @Override
        public final void run() {
            // The scheduler is read from the owner when the task runs, not at construction.
            TaskScheduler scheduler = owner.scheduler;
            int current = Versions.current;
            scheduler.onDeferredUpdate(name, start, end);
        }
    }
