/*
 * Wraps the context from contextProvider in a new ContextHolder on every get. The provider must be
 * a ContextModule, because it is cast to one.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Provider {
    public final TypedProvider<Context> contextProvider;

    public ContextProviderFactory(TypedProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ContextHolder(((ContextModule) this.contextProvider).getContext());
    }
}
