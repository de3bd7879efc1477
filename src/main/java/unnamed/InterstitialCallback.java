package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import frames.photoframe.animalframe.Splesh.SplashActivity;

/**
 * The callback of the splash interstitial and app-open ad: once the ad is closed, or cannot be shown, the start page
 * opens.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public final SplashActivity activity;

    public InterstitialCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.adShowing = false;
        SplashActivity.openStartPage(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.adShowing = false;
        SplashActivity.openStartPage(activity);
    }
}
