/*
 * A provider whose get delegates to the static ModuleHolder.provide; the holder passed to the
 * constructor is ignored.
 */
package unnamed;

public final class CoreProviderFactory implements ProviderFactory {

    public CoreProviderFactory(ModuleHolder holder) {
    }

    @Override
    public final Object get() {
        return ModuleHolder.provide();
    }
}
