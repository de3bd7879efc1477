/*
 * Hands each event whose parameters pass the owner's shouldProcess check to the owner's executor
 * as a new DelayedEventTask; other events are dropped.
 */
package unnamed;

import java.util.Map;

public final class DelayedExecutionListener implements EventHandler<Object> {
    public final DelayedEventProcessor owner;

    public DelayedExecutionListener(DelayedEventProcessor owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj, Map<String, String> map) {
        if (DelayedEventProcessor.shouldProcess(this.owner, map)) {
            this.owner.executor.execute(new DelayedEventTask(this));
        }
    }
}
