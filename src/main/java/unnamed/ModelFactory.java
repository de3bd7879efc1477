/*
 * A provider that builds a new ModelWrapper around the config provider's value on every get, so
 * calls never share an instance.
 */
package unnamed;

public final class ModelFactory implements ProviderFactory {
    public final ValueProvider<ModelConfig> configProvider;

    @Override
    public final Object get() {
        return new ModelWrapper(configProvider.get());
    }

    public ModelFactory(ValueProvider<ModelConfig> configProvider) {
        this.configProvider = configProvider;
    }
}
