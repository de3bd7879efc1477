/*
 * Handles a tap in EditActivity: it marks the activity as processing and counts the tap in the
 * shared AdManager counter. It then starts a new ProcessTask on the activity, either at once or,
 * when an interstitial is shown, from that ad's dismissal or failure callback. Offline taps
 * instead clear the processing flag and show a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import frames.photoframe.animalframe.New_College.Activity.EditActivity;

public class EditActivityClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityClickListener(EditActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Set before any check; here, only the offline branch clears it again.
        this.activity.setProcessing(true);
        AdManager.clickCount++;
        if (AdManager.isNetworkAvailable(this.activity)) {
            // An ad is tried only once clickCount passes clickLimit. The counter is reset only
            // when the ad is dismissed.
            if (AdManager.clickCount > AdManager.clickLimit) {
                if (AdManager.interstitialAd != null) {
                    // Shown only while this activity's lifecycle is at least STARTED.
                    if (this.activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        AdManager.adShowing = true;
                        AdManager.interstitialAd.show(this.activity);
                    }
                    // Attached after show(), and each outcome starts ProcessTask. Only dismissal
                    // resets the counter, so after a failure the next tap tries again.
                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Drops the used ad and requests a new one before continuing.
                            AdManager.interstitialAd = null;
                            AdManager.loadInterstitial(EditActivityClickListener.this.activity);
                            AdManager.clickCount = 0;
                            AdManager.adShowing = false;
                            // A new ProcessTask is created for every run rather than reused.
                            EditActivityClickListener.this.activity.new ProcessTask().execute(new Void[0]);
                        }

                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            AdManager.interstitialAd = null;
                            AdManager.loadInterstitial(EditActivityClickListener.this.activity);
                            AdManager.adShowing = false;
                            EditActivityClickListener.this.activity.new ProcessTask().execute(new Void[0]);
                        }

                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
                    // Returns here, so ProcessTask starts only from the callback.
                    return;
                }
                // No ad is loaded, so one is requested and the task starts immediately. The
                // counter stays past the limit.
                AdManager.loadInterstitial(this.activity);
                AdManager.adShowing = false;
                this.activity.new ProcessTask().execute(new Void[0]);
                return;
            }
            // Under the limit, the task starts without an ad.
            this.activity.new ProcessTask().execute(new Void[0]);
        } else {
            this.activity.setProcessing(false);
            Toast.makeText(this.activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
