/*
 * Supplies a configuration object whose type a feature flag chooses on each request.
 */
package unnamed;

public final class ConfigProviderFactory implements Provider {
    public final TypedProvider<DefaultConfig> configProvider;
    public final TypedProvider<String> stringProvider;

    public ConfigProviderFactory(TypedProvider<DefaultConfig> configProvider, TypedProvider<String> stringProvider) {
        this.configProvider = configProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a fresh DefaultConfig and reads a fresh string. The flag, read per
        // call, selects either CompositeConfig combining both or BasicConfig holding only the
        // string.
        DefaultConfig config = new DefaultConfig();
        String value = this.stringProvider.get();
        if (FeatureFlags.configFlag.getValue().booleanValue()) {
            return new CompositeConfig(config, value);
        }
        return new BasicConfig(value);
    }
}
