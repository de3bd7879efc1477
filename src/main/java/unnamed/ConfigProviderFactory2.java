/*
 * Supplies an ExecutorBinding that pairs a signal source with the default ad executor. It picks
 * the secondary source when the preferSecondarySource flag reads true and the primary source
 * otherwise.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ConfigProviderFactory2 implements Provider {
    public final InstanceSource<PrimarySignalSource> primary;
    public final InstanceSource<SecondarySignalSource> secondary;

    public ConfigProviderFactory2(InstanceSource<PrimarySignalSource> primary, InstanceSource<Executor> executorSource, InstanceSource<SecondarySignalSource> secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }


    @Override
    public final Object get() {
        // Both sources are fetched on every call, including the one the flag does not pick.
        PrimarySignalSource primarySource = this.primary.get();
        AdExecutor executor = AppResources.defaultExecutor;
        // Throws NullPointerException if the static default executor is still null.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        SecondarySignalSource secondarySource = this.secondary.get();
        Flag<Boolean> flag = AdFlags.preferSecondarySource;
        return FlagRegistry.instance.reader.read(flag).booleanValue() ? new ExecutorBinding<>(secondarySource, executor) : new ExecutorBinding<>(primarySource, executor);
    }
}
