/*
 * Handles the submit tap on the image picker. It copies the selected paths, rejects the tap if
 * fewer than the activity's minimum are chosen, and debounces repeated taps. It then opens the
 * puzzle screen (feature 400) or the film strip screen (feature 500), passing the paths as the
 * KEY_DATA_RESULT extra. A shared click counter in AdManager decides when an interstitial may come
 * first: once the counter exceeds clickLimit on a connected device with a loaded ad, the paths go
 * to an ad callback and this listener opens no screen.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import frames.photoframe.animalframe.New_College.Collage.activity.PuzzleViewActivity;
import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;
import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;
import frames.photoframe.animalframe.Splesh.StartPage;

import java.util.ArrayList;

public class PickSubmitListener implements View.OnClickListener {
    public final PickActivity activity;

    public PickSubmitListener(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> selected = activity.alSelectedImages;
        // A separate list is handed to the intent or ad callback, so later edits to alSelectedImages
        // do not reach it.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            paths.add(selected.get(i));
        }

        // With minImageCount 3 and two images chosen, a toast names the minimum and the tap ends
        // there; neither the debounce time nor the counter changes.
        if (paths.size() < activity.minImageCount) {
            Toast.makeText(activity, new StringBuilder("Please select at lease ").append(activity.minImageCount).append(" images").toString(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Ignore repeated taps within 800 ms
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 800L) {
            return;
        }

        // The debounce time is stored only after the count check passes, so a rejected tap does
        // not start the 800 ms window.
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // A selectedFeature other than 400 or 500 leaves the tap with no further effect once the
        // debounce time is stored.
        if (StartPage.selectedFeature == 400) {
            AdManager.clickCount++;
            if (AdManager.isNetworkAvailable(activity)) {
                // The counter is not reset here, so with clickLimit 2 the third accepted tap and
                // every later one try for an ad.
                if (AdManager.clickCount > AdManager.clickLimit) {
                    if (AdManager.interstitialAd != null) {
                        // The ad is shown only while the activity is at least STARTED. Below that
                        // it is not shown, yet the callback below is still set and this branch
                        // starts no activity.
                        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            AdManager.adShowing = true;
                            AdManager.interstitialAd.show(activity);
                        }
                        // The callback receives the copied paths because this branch opens no
                        // screen itself.
                        AdManager.interstitialAd.setFullScreenContentCallback(new PuzzleAdCallback(activity, paths));
                    } else {
                        // With no ad loaded, a load is requested and the screen opens at once.
                        AdManager.loadInterstitial(activity);
                        AdManager.adShowing = false;
                        Intent intent = new Intent(activity, PuzzleViewActivity.class);
                        intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
                        activity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(activity, PuzzleViewActivity.class);
                    intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
                    activity.startActivity(intent);
                }
            } else {
                // Without a connection no ad can show, so the screen opens at once.
                Intent intent = new Intent(activity, PuzzleViewActivity.class);
                intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
                activity.startActivity(intent);
            }
        } else if (StartPage.selectedFeature == 500) {
            AdManager.clickCount++;
            if (AdManager.isNetworkAvailable(activity)) {
                if (AdManager.clickCount > AdManager.clickLimit) {
                    if (AdManager.interstitialAd != null) {
                        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            AdManager.adShowing = true;
                            AdManager.interstitialAd.show(activity);
                        }
                        AdManager.interstitialAd.setFullScreenContentCallback(new FilmAdCallback(activity, paths));
                    } else {
                        AdManager.loadInterstitial(activity);
                        AdManager.adShowing = false;
                        Intent intent = new Intent(activity, Film_Strip_Activity.class);
                        intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
                        activity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(activity, Film_Strip_Activity.class);
                    intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(activity, Film_Strip_Activity.class);
                intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
                activity.startActivity(intent);
            }
        }
    }
}
