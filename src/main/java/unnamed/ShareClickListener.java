package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;
import frames.photoframe.animalframe.creation.Share_activity;

/**
 * Saves the strip image, then opens Share_activity, possibly after an interstitial.
 */
public class ShareClickListener implements View.OnClickListener {
    public final Film_Strip_Activity activity;

    public ShareClickListener(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitConfirmed = true;
        try {
            // Save the strip and remember the saved path
            String path = activity.verticalMode
                    ? activity.saveVerticalCapture()
                    : activity.saveHorizontalCapture();

            // The saved path is stored on the activity and in CropState, where the share screen
            // reads it.
            activity.savedPath = path;
            CropState.filePath = path;

            // The tap is counted only after the save succeeds. A failed save skips counting and
            // navigation and tells the user the image was not saved.
            AdManager.clickCount++;
            if (AdManager.isNetworkAvailable(activity)) {
                if (AdManager.clickCount > AdManager.clickLimit) {
                    if (AdManager.interstitialAd != null) {
                        // The ad is shown only when the activity is at least STARTED. The callback
                        // is still attached, and this branch opens nothing itself.
                        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            AdManager.adShowing = true;
                            AdManager.interstitialAd.show(activity);
                        }
                        AdManager.interstitialAd.setFullScreenContentCallback(new ShareAdCallback(activity));
                    } else {
                        AdManager.loadInterstitial(activity);
                        AdManager.adShowing = false;
                        activity.startActivity(new Intent(activity, Share_activity.class));
                    }
                } else {
                    activity.startActivity(new Intent(activity, Share_activity.class));
                }
            } else {
                Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
