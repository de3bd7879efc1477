/*
 * Loads an ad through the first mediation adapter the registry can resolve, as a chain of three
 * tracked stages. The load stage runs AdapterLoadTask on the executor. The acknowledge stage waits
 * for both that task and a SettableResult that AdapterLoadCallback completes. The wrap stage then
 * runs AdapterWrapTask on the graph's executor.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Iterator;

public final class AdLoader2<AdT, AdapterT, ListenerT extends AdEventListener> implements AdLoadStrategy<AdT> {
    public final TaskGraph taskGraph;
    public final ListeningExecutor executor;
    public final AdapterHandler<AdT, AdapterT, ListenerT> adapterHandler;
    public final AdapterRegistry<AdapterT, ListenerT> adapterRegistry;

    /**
     * Sizes the buffer up front. "Error from: " and ", code: " take 20 chars and an int takes at
     * most 11 ("-2147483648"), so 31 extra covers the whole text. A null name counts as "null",
     * with length 4.
     */
    public static final String errorMessage(String str, int i) {
        int length = String.valueOf(str).length();
        StringBuilder sb = new StringBuilder(length + 31);
        sb.append("Error from: ");
        sb.append(str);
        sb.append(", code: ");
        sb.append(i);
        return sb.toString();
    }

    @Override
    public final AsyncResult<AdT> loadAd(AdRequestContext requestContext, AdResponseConfig config) {
        AdapterEntry entry;
        // Tries names in list order. A name whose lookup throws AdapterNotFoundException is
        // skipped, and the first one that resolves wins.
        Iterator<String> it = config.adapterNames.iterator();
        while (true) {
            if (!it.hasNext()) {
                entry = null;
                break;
            }
            try {
                entry = this.adapterRegistry.getAdapter(it.next(), config.adapterParams);
                break;
            } catch (AdapterNotFoundException unused) {
            }
        }
        if (entry == null) {
            // An empty list, or one where no name resolves, fails at once without starting any
            // stage.
            return new FailedResult<>(new NoMatchingAdapterException());
        }
        SettableResult result = new SettableResult<>();
        AdapterLoadCallback callback = new AdapterLoadCallback(this, entry, result);
        // The callback is attached to the entry before the load chain is started.
        entry.callbackHolder.setCallback(callback);
        // Turns on the test label by writing into the AdMobAdapter bundle inside the request's own
        // extras. If no such bundle exists, one is created and attached first.
        if (config.renderTestLabel) {
            Bundle extras = requestContext.request.details.adRequest.extras;
            Bundle bundle = extras.getBundle(AdMobAdapter.class.getName());
            if (bundle == null) {
                bundle = new Bundle();
                extras.putBundle(AdMobAdapter.class.getName(), bundle);
            }
            bundle.putBoolean("render_test_ad_label", true);
        }
        TaskChain loadChain = AdUtils.startChain(new AdapterLoadTask(this, requestContext, config, entry), this.executor, TaskStage.ADAPTER_LOAD_AD_SYN, this.taskGraph);
        TaskChain ackChain = loadChain.graph.continueWith(TaskStage.ADAPTER_LOAD_AD_ACK, loadChain.future()).thenWaitFor(result);
        TaskChain wrapChain = ackChain.graph.continueWith(TaskStage.ADAPTER_WRAP_ADAPTER, ackChain.future());
        AdapterWrapTask wrapTask = new AdapterWrapTask(this, requestContext, config, entry);
        return wrapChain.then(new ChainStep(wrapTask), wrapChain.graph.executor).future();
    }

    @Override
    public final boolean canLoad(AdRequestContext requestContext, AdResponseConfig config) {
        // Only checks that some adapter name exists. Whether one resolves is found out in loadAd.
        return !config.adapterNames.isEmpty();
    }

    public AdLoader2(TaskGraph taskGraph, ListeningExecutor executor, AdapterRegistry<AdapterT, ListenerT> adapterRegistry, AdapterHandler<AdT, AdapterT, ListenerT> adapterHandler) {
        this.taskGraph = taskGraph;
        this.executor = executor;
        this.adapterHandler = adapterHandler;
        this.adapterRegistry = adapterRegistry;
    }
}
