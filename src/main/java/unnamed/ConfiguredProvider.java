/*
 * Supplies a SignalLoader that runs on the shared background executor and reads either the
 * secondary or the primary signal source. The useSecondarySource config flag chooses between them
 * at each provide call. Both source providers are called on every call, whichever source is used.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ConfiguredProvider implements InstanceFactory {
    public final InstanceProvider<PrimarySignalSource> primaryProvider;
    public final InstanceProvider<SecondarySignalSource> secondaryProvider;

    public ConfiguredProvider(InstanceProvider<PrimarySignalSource> primaryProvider, InstanceProvider<Executor> executorProvider, InstanceProvider<SecondarySignalSource> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object provide() {
        PrimarySignalSource primary = this.primaryProvider.provide();
        ListeningExecutor executor = AdExecutors.background;
        // If the background executor is null, this throws NullPointerException with this message
        // instead of building a loader.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        SecondarySignalSource secondary = this.secondaryProvider.provide();
        if (AdConfig.instance.flags.get(ConfigFlags.useSecondarySource).booleanValue()) {
            return new SignalLoader<>(secondary, executor);
        }
        return new SignalLoader<>(primary, executor);
    }
}
