/*
 * Passes the remote unconfirmed-click callbacks straight to the app's
 * UnifiedNativeAd.UnconfirmedClickListener.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class UnconfirmedClickAdapter extends UnconfirmedClickStub {

    public final UnifiedNativeAd.UnconfirmedClickListener listener;

    public UnconfirmedClickAdapter(UnifiedNativeAd.UnconfirmedClickListener unconfirmedClickListener) {
        this.listener = unconfirmedClickListener;
    }

    @Override
    public final void onUnconfirmedClickCancelled() {
        this.listener.onUnconfirmedClickCancelled();
    }

    @Override
    public final void onUnconfirmedClickReceived(String str) {
        // The string is passed on unchanged, null included.
        this.listener.onUnconfirmedClickReceived(str);
    }
}
