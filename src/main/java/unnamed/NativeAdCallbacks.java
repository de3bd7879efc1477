package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/** Keeps a preloaded native ad in AdManager.nativeAd for the next screen that shows one. */
public class NativeAdCallbacks implements NativeAd.OnNativeAdLoadedListener {

    public static final NativeAdCallbacks INSTANCE = new NativeAdCallbacks();

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager.nativeAd = nativeAd;
    }
}
