/*
 * Delivers the ads initialization status held in a shared state object to a completion listener
 * when it runs.
 */
package unnamed;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteNotifier implements Runnable {
    public final OnInitializationCompleteListener listener;

    public final AdsInitState state;

    public InitCompleteNotifier(AdsInitState state, OnInitializationCompleteListener onInitializationCompleteListener) {
        this.state = state;
        this.listener = onInitializationCompleteListener;
    }

    @Override
    public final void run() {
        OnInitializationCompleteListener onInitializationCompleteListener = this.listener;
        AdsInitState initState = this.state;
        // The status is read when run() executes, not at construction, so the listener gets
        // whatever the state holds at that moment.
        onInitializationCompleteListener.onInitializationComplete(initState.initializationStatus);
    }
}
