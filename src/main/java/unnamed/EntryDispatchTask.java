/*
 * Runnable that delivers one event to a subscriber taken from a map entry's key.
 */
package unnamed;

import java.util.Map;

public final class EntryDispatchTask implements Runnable {
    public final Map.Entry entry;
    public final DispatchedEvent event;

    public EntryDispatchTask(Map.Entry entry, DispatchedEvent event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public final void run() {
        Map.Entry entry = this.entry;
        // The entry's key must be an EventSubscriber, or the cast throws ClassCastException.
        DispatchedEvent event = this.event;
        ((EventSubscriber) entry.getKey()).onEvent(event);
    }
}
