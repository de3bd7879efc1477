/*
 * Supplies a new ProvidedInstance on each get(); the ModuleHolder given to the constructor is not
 * kept.
 */
package unnamed;

public final class ProviderFactory implements InstanceSource {

    public ProviderFactory(ModuleHolder moduleHolder) {
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
