/*
 * Forwards state events to the registry's current delegate while holding the registry's monitor.
 */
package unnamed;

public final class DispatchListener implements ListenerInterface {

    public final ListenerRegistry registry;

    public DispatchListener(ListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void dispatch(StateEvent event) {
        ListenerRegistry registry = this.registry;
        synchronized (registry) {
            // While the delegate is a BufferingListener, each event is also kept in pending, and
            // it is still passed to the delegate.
            if (registry.delegate instanceof BufferingListener) {
                registry.pending.add(event);
            }
            registry.delegate.dispatch(event);
        }
    }
}
