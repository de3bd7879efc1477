/*
 * Builds a new ContextService on each get from three parts: the shared executor in
 * SharedExecutors, a fresh ContextHelper around the context module's context, and the component
 * provider passed through LazyProviders.lazy.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContextServiceFactory implements ProviderFactory<ContextService> {
    public final ValueProvider<TaskExecutor> executorProvider;
    public final ValueProvider<ContextHelper> helperProvider;
    public final ValueProvider<DeferredComponent> componentProvider;

    @Override
    public final ContextService get() {
        TaskExecutor executor = SharedExecutors.executor;
        // Throws NullPointerException with this message if the shared executor has not been set.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        // The helper provider must be a ContextHelperFactory whose contextModule is a
        // ContextModule; any other type fails this cast with ClassCastException.
        Context context = ((ContextModule) ((ContextHelperFactory) this.helperProvider).contextModule).getContext();
        ContextHelper helper = new ContextHelper(context);
        // The component provider is wrapped here instead of having its get called.
        LazyValue component = LazyProviders.lazy(componentProvider);
        return new ContextService(executor, helper, component);
    }

    public ContextServiceFactory(ValueProvider<TaskExecutor> executorProvider, ValueProvider<ContextHelper> helperProvider, ValueProvider<DeferredComponent> componentProvider) {
        this.executorProvider = executorProvider;
        this.helperProvider = helperProvider;
        this.componentProvider = componentProvider;
    }
}
