/*
 * Supplies, on each get(), a new ComponentWrapper around the ServiceComponent that the wrapped
 * provider returns.
 */
package unnamed;

public final class ResultSupplier implements InstanceFactory {

    public final InstanceProvider<ServiceComponent> provider;

    public ResultSupplier(InstanceProvider<ServiceComponent> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ServiceComponent component = this.provider.get();
        return new ComponentWrapper(component);
    }
}
