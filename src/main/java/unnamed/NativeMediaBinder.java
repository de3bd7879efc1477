/*
 * Passes media content to the delegate held in the NativeAdView's l field, and does nothing when
 * that delegate is null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeMediaBinder {

    public final NativeAdView adView;

    public NativeMediaBinder(NativeAdView adView) {
        this.adView = adView;
    }

    public final void setMediaContent(MediaContent mediaContent) {
        AdViewDelegate delegate = this.adView.l;
        if (delegate != null) {
            try {
                // Only a MediaContentWrapper's mediaObject or null reaches the delegate; any other
                // MediaContent is only logged. A RemoteException from the delegate is logged, not
                // rethrown.
                if (mediaContent instanceof MediaContentWrapper) {
                    delegate.setMediaContent(((MediaContentWrapper) mediaContent).mediaObject);
                } else if (mediaContent == null) {
                    delegate.setMediaContent(null);
                } else {
                    AdLog.log("Use MediaContent provided by NativeAd.getMediaContent");
                }
            } catch (RemoteException e) {
                AdLog.logException("Unable to call setMediaContent on delegate", e);
            }
        }
    }
}
