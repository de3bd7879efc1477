/*
 * Handles a tap on a wallpaper item. It resolves the item's download URL to a file under the app's
 * files directory. Only if that file already exists does it decode the file into the shared
 * bitmap, count the click and open EditActivity_1. With no network it only shows a toast. Once the
 * click count exceeds AdManager.clickLimit, it first shows the loaded interstitial and opens the
 * editor when the ad is dismissed or fails to show. If no interstitial is loaded, it starts a
 * reload and opens the editor at once.
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;
import frames.photoframe.animalframe.NewData.SubCategoriesActivity;

import java.io.File;

public class ImageClickListener implements View.OnClickListener {

    public final SubCategoriesActivity.ItemAdapter holder;
    public final int position;

    public ImageClickListener(SubCategoriesActivity.ItemAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        try {
            // Any failure here is swallowed. If the list lookup throws, both currentUrl and
            // fileName keep their previous values. A null URL leaves fileName unchanged.
            holder.currentUrl = holder.wallpapers.get(position).downloadUrl;

            // Takes the text after the last slash; for example, ".../img/cat.png" gives "cat.png".
            // A URL with no slash yields the whole string, since lastIndexOf returns -1.
            holder.fileName = holder.currentUrl.substring(holder.currentUrl.lastIndexOf("/") + 1);

        } catch (Exception unused) { }

        holder.dirPath = holder.activity.getFilesDir().getAbsolutePath() + "/Love Photo Frame/";
        // The local file and the static downloadedFile name the same path; the local one drives
        // the existence check.
        File downloadedFile = new File(holder.dirPath, holder.fileName);

        SubCategoriesActivity.downloadedFile = new File(holder.dirPath + "/" + holder.fileName);
        System.out.println("f1==" + SubCategoriesActivity.downloadedFile);

        // If the file is not downloaded yet, the tap does nothing: no count, no ad and no editor.
        if (downloadedFile.exists()) {
            SubCategoriesActivity.downloadedBitmap = BitmapFactory.decodeFile(SubCategoriesActivity.downloadedFile.getAbsolutePath());

            // Counted before the network check, so taps while offline also move toward the ad
            // threshold.
            AdManager.clickCount++;

            if (AdManager.isNetworkAvailable(holder.activity)) {
                // An ad is offered only once clickCount exceeds clickLimit. Below that, the
                // editor opens directly.
                if (AdManager.clickCount > AdManager.clickLimit) {
                    if (AdManager.interstitialAd != null) {
                        // If the activity is below STARTED, the ad is not shown and this tap does
                        // not open the editor.
                        if (((LifecycleRegistry) holder.activity.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            AdManager.adShowing = true;
                            AdManager.interstitialAd.show(holder.activity);
                        }


                        // The callback is set after show is called. Both the dismissed and
                        // failed-to-show events clear the shared ad, request a new one and open
                        // the editor.
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();

                                // Clearing the shared ad first sends taps made during the reload
                                // to the no-ad branch.
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial(holder.activity);
                                // Only a dismissed ad resets the count. After a failure to show,
                                // clickCount stays above the limit, so the next tap tries an ad
                                // again.
                                AdManager.clickCount = 0;
                                AdManager.adShowing = false;
                                Intent in= new Intent(holder.activity, EditActivity_1.class);

                                holder.activity.startActivity(in);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);

                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial(holder.activity);
                                AdManager.adShowing = false;
                                Intent in= new Intent(holder.activity, EditActivity_1.class);

                                holder.activity.startActivity(in);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                    } else {
                        // No ad is ready, so a load starts and the editor opens directly.
                        // clickCount stays above the limit, so the next tap checks for an ad
                        // again.
                        AdManager.loadInterstitial(holder.activity);
                        AdManager.adShowing = false;

                        Intent in= new Intent(holder.activity, EditActivity_1.class);

                        holder.activity.startActivity(in);
                    }
                } else {

                    // Below the threshold, for example with clickLimit 3 and a count starting at
                    // 0, taps 1 to 3 open the editor directly and tap 4 is the first to try an ad.
                    Intent in= new Intent(holder.activity, EditActivity_1.class);

                    holder.activity.startActivity(in);

                }
            } else {

                // While offline the editor is not opened, even though the file is local.
                Toast.makeText(holder.activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
            }


        }
    }



}
