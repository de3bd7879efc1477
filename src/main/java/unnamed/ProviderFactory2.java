package unnamed;

/**
 * Supplies an ExecutorBinding that pairs the source's AdEventSource with
 * AppResources.sharedExecutor, fetching the source again on each get.
 */
public final class ProviderFactory2 implements Provider {
    public final InstanceSource<AdEventSource> source;

    public ProviderFactory2(ProviderModule module, InstanceSource<AdEventSource> source) {
        this.source = source;
    }


    @Override
    public final Object get() {
        AdEventSource eventSource = this.source.get();
        return new ExecutorBinding<>(eventSource, AppResources.sharedExecutor);
    }
}
