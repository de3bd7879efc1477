/*
 * Assembles a new CoreService on each get from seven injected providers: context, config, request,
 * response, tracker, reporter and a string. Three of them are cast to concrete types and read
 * through their own methods rather than get. So the context, request and response providers must
 * be an AppContextSource, a CoreRequestModule and a CoreResponseModule, or get throws
 * ClassCastException. The other four are read through get.
 */
package unnamed;

import android.content.Context;

public final class CoreFactory implements ProviderFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<CoreConfig> configProvider;
    public final ValueProvider<CoreRequest> requestProvider;
    public final ValueProvider<CoreResponse> responseProvider;
    public final ValueProvider<CoreTracker> trackerProvider;

    public final ValueProvider<CoreReporter> reporterProvider;
    public final ValueProvider<String> stringProvider;

    @Override
    public final Object get() {
        Context context = ((AppContextSource) this.contextProvider).getContext();
        CoreConfig config = configProvider.get();

        CoreRequest request = ((CoreRequestModule) requestProvider).provide();
        CoreResponse response = ((CoreResponseModule) responseProvider).provide();
        CoreTracker tracker = trackerProvider.get();

        CoreReporter reporter = reporterProvider.get();

        String text = stringProvider.get();

        // The argument order must match the CoreService constructor, and each call builds a
        // separate CoreService.
        return new CoreService(context, config, request, response, tracker, reporter, text);
    }

    public CoreFactory(ValueProvider<Context> contextProvider, ValueProvider<CoreConfig> configProvider, ValueProvider<CoreRequest> requestProvider, ValueProvider<CoreResponse> responseProvider, ValueProvider<CoreTracker> trackerProvider, ValueProvider<CoreReporter> reporterProvider, ValueProvider<String> stringProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.requestProvider = requestProvider;
        this.responseProvider = responseProvider;
        this.trackerProvider = trackerProvider;
        this.reporterProvider = reporterProvider;
        this.stringProvider = stringProvider;
    }
}
