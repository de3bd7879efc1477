/*
 * Handles a tap on one list item. It records the item's URL and file name on the adapter and
 * points SubCategoriesActivity at that file in the app's files directory. Only if the file exists
 * does it decode the file into a shared bitmap and open EditActivity_1, going through AdManager's
 * click counter, which may show an interstitial ad first. Without a network connection it shows a
 * toast instead.
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.lifecycle.Lifecycle;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;
import frames.photoframe.animalframe.NewData.SubCategoriesActivity;

import java.io.File;

public class SubCategoryClickListener implements View.OnClickListener {

    public final int position;
    public final SubCategoriesActivity.ItemAdapter adapter;

    public SubCategoryClickListener(SubCategoriesActivity.ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If the lookup fails, currentUrl and fileName keep their values from an earlier click.
        try {
            adapter.currentUrl = adapter.wallpapers.get(position).downloadUrl;
            // The file name is the text after the last slash, e.g. a URL ending in /frames/a.png
            // gives a.png; with no slash, lastIndexOf returns -1 and the whole URL is used.
            adapter.fileName = adapter.currentUrl.substring(adapter.currentUrl.lastIndexOf("/") + 1);
        } catch (Exception ignored) {
        }
        adapter.dirPath = adapter.activity.getFilesDir().getAbsolutePath() + "/Love Photo Frame/";
        File frameFile = new File(adapter.dirPath, adapter.fileName);
        // Names the same file as frameFile; the joined path has a doubled slash.
        SubCategoriesActivity.downloadedFile = new File(adapter.dirPath + "/" + adapter.fileName);
        System.out.println(new StringBuilder("f1==").append(SubCategoriesActivity.downloadedFile).toString());
        // A missing file makes the tap do nothing, not even count toward the ad.
        if (frameFile.exists()) {
            SubCategoriesActivity.downloadedBitmap = BitmapFactory.decodeFile(SubCategoriesActivity.downloadedFile.getAbsolutePath());
            // The counter rises before the network check, so taps made offline still count.
            AdManager.clickCount++;
            if (AdManager.isNetworkAvailable(adapter.activity)) {
                // An ad is due only once clickLimit is exceeded: counting from a reset to 0 with a
                // limit of 3, the fourth tap on an existing file qualifies.
                if (AdManager.clickCount > AdManager.clickLimit) {
                    if (AdManager.interstitialAd != null) {
                        // Below STARTED the ad is not shown; the callback is still attached, but
                        // nothing opens the editor on this tap.
                        if (adapter.activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            AdManager.adShowing = true;
                            AdManager.interstitialAd.show(adapter.activity);
                        }
                        // The callback is attached after show(). The editor opens from the
                        // callback when the ad closes or fails, and each path clears the ad and
                        // starts loading another.
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial(adapter.activity);
                                AdManager.clickCount = 0;
                                AdManager.adShowing = false;
                                adapter.activity.startActivity(new Intent(adapter.activity, EditActivity_1.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial(adapter.activity);
                                AdManager.adShowing = false;
                                adapter.activity.startActivity(new Intent(adapter.activity, EditActivity_1.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                    } else {
                        // With no ad loaded, a load starts and the editor opens at once;
                        // clickCount is not reset, so the next tap tries for an ad again.
                        AdManager.loadInterstitial(adapter.activity);
                        AdManager.adShowing = false;
                        adapter.activity.startActivity(new Intent(adapter.activity, EditActivity_1.class));
                    }
                } else {
                    adapter.activity.startActivity(new Intent(adapter.activity, EditActivity_1.class));
                }
            } else {
                Toast.makeText(adapter.activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
