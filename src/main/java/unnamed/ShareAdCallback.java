package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;
import frames.photoframe.animalframe.creation.Share_activity;

/**
 * After the interstitial shown on the film strip's save closes (or fails to show): loads the next
 * one and opens the share screen. Only a dismissed ad resets the click counter.
 */
public class ShareAdCallback extends FullScreenContentCallback {
    public final Film_Strip_Activity activity;

    public ShareAdCallback(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(activity);
        AdManager.clickCount = 0;
        AdManager.adShowing = false;
        activity.startActivity(new Intent(activity, Share_activity.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(activity);
        AdManager.adShowing = false;
        activity.startActivity(new Intent(activity, Share_activity.class));
    }
}
