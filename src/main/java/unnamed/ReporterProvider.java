/*
 * Builds a ReportContext from the provided Context, the response config, and a TimeSource.
 */
package unnamed;

import android.content.Context;

public final class ReporterProvider implements InstanceFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<AdResponseConfig> configProvider;
    public final InstanceProvider<TimeSource> clockProvider;

    @Override
    public final Object provide() {
        Context context = contextProvider.provide();
        // configProvider must be a ResponseConfigProvider, or the cast throws ClassCastException.
        AdResponseConfig config = ((ResponseConfigProvider) configProvider).getConfig();
        // A new TimeSource is built on every call, so contexts never share one.
        TimeSource clock = new TimeSource();
        return new ReportContext(context, config, clock);
    }

    public ReporterProvider(InstanceProvider<Context> contextProvider, InstanceProvider<AdResponseConfig> configProvider, InstanceProvider<TimeSource> clockProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }
}
