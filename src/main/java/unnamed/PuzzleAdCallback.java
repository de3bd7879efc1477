/*
 * Fires when the interstitial shown on the picker is dismissed or fails to show. Both cases drop
 * the used ad, start loading a new one, clear adShowing, and open the target screen with the
 * picked paths. Only a dismissal resets the click counter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import frames.photoframe.animalframe.New_College.Collage.activity.PuzzleViewActivity;
import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;

import java.util.ArrayList;

/**
 * Interstitial shown on PickActivity's Done: once the ad is gone, the collage opens with the picked
 * paths.
 */
public class PuzzleAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final ArrayList<String> paths;
    public final Class<?> target;

    public PuzzleAdCallback(PickActivity activity, ArrayList<String> paths) {
        // The picker's own constructor always sends the user to the collage screen.
        this(activity, paths, PuzzleViewActivity.class);
    }

    public PuzzleAdCallback(Activity activity, ArrayList<String> paths, Class<?> target) {
        this.activity = activity;
        this.paths = paths;
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // An interstitial can be shown only once, so the used one is cleared and a new one starts
        // loading.
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(activity);
        // A seen ad starts the count over before the next one.
        AdManager.clickCount = 0;
        AdManager.adShowing = false;
        open();
    }

    // A failed show keeps the count, so the next counted tap tries again.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(activity);
        AdManager.adShowing = false;
        open();
    }

    public void open() {
        // The picked paths travel under the KEY_DATA_RESULT extra.
        Intent intent = new Intent(activity, target);
        intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
        activity.startActivity(intent);
    }
}
