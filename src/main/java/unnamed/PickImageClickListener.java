/*
 * Responds to a tap on a gallery thumbnail. The file is decoded first, and an unreadable file only
 * shows a toast. Each of the three feature targets applies an 800 ms tap debounce stored on the
 * adapter, counts the tap in AdManager's shared click count and requires a network connection.
 * Once the count passes the limit, an interstitial ad is shown first, and the target activity is
 * started from the ad callbacks. Otherwise the path is appended to PickActivity's selection strip,
 * up to its maximum count.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import frames.photoframe.animalframe.New_College.Activity.EditActivity;
import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;
import frames.photoframe.animalframe.New_College.Mirror.MirrorActivity;
import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Splesh.StartPage;

/**
 * Handles a tap on a gallery image. StartPage.selectedFeature picks the target: 100 EditActivity, 200
 * PIPActivity, 300 MirrorActivity. Any other value adds the path to PickActivity's selection.
 */
public class PickImageClickListener implements View.OnClickListener {

    /**
     * The index into adapter.imagePaths of the image this listener was bound to.
     */
    public final int position;
    public final ImageAdapter adapter;

    public PickImageClickListener(ImageAdapter imageAdapter, int position) {
        this.adapter = imageAdapter;
        this.position = position;
    }

    public void onClick(View view) {

        String imagePath = this.adapter.imagePaths.get(this.position);
        // The full image is decoded to check that it is readable; a null bitmap stops the tap at
        // the toast.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            Toast.makeText(this.adapter.context, "Invalid Image", Toast.LENGTH_SHORT).show();
        } else
        if (StartPage.selectedFeature==100) {
            long now = SystemClock.elapsedRealtime();
            // Taps within 800 ms of the last accepted one are ignored. Example: last accepted at
            // 10000, a tap at 10500 differs by 500 and returns, while a tap at 10900 is accepted.
            // The timestamp is stored only for accepted taps.
            if(now - adapter.lastClickTime < 800)return;
            adapter.lastClickTime = SystemClock.elapsedRealtime();
            // The count rises before the network check, so taps made while offline still move
            // toward the ad limit.
            AdManager.clickCount++;
            if (AdManager.isNetworkAvailable(adapter.context)) {
                // An ad is due only once the count exceeds clickLimit. The count goes back to 0
                // only when an ad is dismissed.
                if (AdManager.clickCount > AdManager.clickLimit) {
                    if (AdManager.interstitialAd != null) {
                        // The ad is shown only while the app process is at least STARTED.
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            AdManager.adShowing = true;
                            AdManager.interstitialAd.show((BaseActivity) adapter.context);
                        }
                        // All navigation in this case runs from these callbacks, so the edit
                        // screen opens only after the ad is dismissed or fails to show.
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Dismissal clears the used ad, requests the next one, resets the
                                // count to 0 and opens the editor with the image path.
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial((BaseActivity) adapter.context);
                                AdManager.clickCount = 0;
                                AdManager.adShowing = false;
                                Intent recognizeInt = new Intent(adapter.context, EditActivity.class);
                                recognizeInt.putExtra("SELECTED_PHOTOS", imagePath);
                                adapter.context.startActivity(recognizeInt);
                            }

                            // Failure does the same as dismissal but leaves the count unchanged,
                            // so the next accepted tap tries an ad again.
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial((BaseActivity) adapter.context);
                                AdManager.adShowing = false;
                                Intent iCamera = new Intent(adapter.context, EditActivity.class);
                                iCamera.putExtra("SELECTED_PHOTOS", imagePath);
                                adapter.context.startActivity(iCamera);
                            }

                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                    } else {
                        // With no ad loaded, a load is requested and the editor opens at once; the
                        // count stays above the limit.
                        AdManager.loadInterstitial((BaseActivity) adapter.context);
                        AdManager.adShowing = false;
                        Intent iCamera = new Intent(adapter.context, EditActivity.class);
                        iCamera.putExtra("SELECTED_PHOTOS", imagePath);
                        adapter.context.startActivity(iCamera);
                    }
                } else {
                    // The count is at or below clickLimit, so the editor opens with no ad.
                    Intent recognizeInt = new Intent(adapter.context, EditActivity.class);

                    recognizeInt.putExtra("SELECTED_PHOTOS", imagePath);

                    adapter.context.startActivity(recognizeInt);
                }
            } else
                Toast.makeText(adapter.context, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        } else

        if (StartPage.selectedFeature==200){
            long now = SystemClock.elapsedRealtime();
            if(now - adapter.lastClickTime < 800)return;
            adapter.lastClickTime = SystemClock.elapsedRealtime();
            AdManager.clickCount++;
            if (AdManager.isNetworkAvailable(adapter.context)) {
                // Example: with clickLimit 3, taps 1 to 3 open directly and tap 4 is the first to
                // try an ad.
                if (AdManager.clickCount > AdManager.clickLimit) {
                    if (AdManager.interstitialAd != null) {
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            AdManager.adShowing = true;
                            AdManager.interstitialAd.show((BaseActivity) adapter.context);
                        }
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // As in case 100, only dismissal resets the count.
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial((BaseActivity) adapter.context);
                                AdManager.clickCount = 0;
                                AdManager.adShowing = false;
                                Intent recognizeInt = new Intent(adapter.context, PIPActivity.class);
                                recognizeInt.putExtra("SELECTED_PHOTOS", imagePath);
                                adapter.context.startActivity(recognizeInt);
                            }

                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial((BaseActivity) adapter.context);
                                AdManager.adShowing = false;
                                Intent iCamera = new Intent(adapter.context, PIPActivity.class);
                                iCamera.putExtra("SELECTED_PHOTOS", imagePath);
                                adapter.context.startActivity(iCamera);
                            }

                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                    } else {
                        // With no ad ready, a load is requested and PIPActivity opens at once.
                        AdManager.loadInterstitial((BaseActivity) adapter.context);
                        AdManager.adShowing = false;
                        Intent iCamera = new Intent(adapter.context, PIPActivity.class);
                        iCamera.putExtra("SELECTED_PHOTOS", imagePath);
                        adapter.context.startActivity(iCamera);
                    }
                } else {
                    Intent recognizeInt = new Intent(adapter.context, PIPActivity.class);

                    recognizeInt.putExtra("SELECTED_PHOTOS", imagePath);

                    adapter.context.startActivity(recognizeInt);
                }
            } else
                Toast.makeText(adapter.context, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        } else

        if (StartPage.selectedFeature==300){

            long now = SystemClock.elapsedRealtime();
            if(now - adapter.lastClickTime < 800)return;
            adapter.lastClickTime = SystemClock.elapsedRealtime();
            Log.e("mjvfjnbgjnbj","divider = " + 60.0f);
            // The size cap is the square root of available memory divided by 60. Example: a
            // reading of 60,000,000 gives 1,000,000, whose square root is 1000. A result of 0 or
            // less falls back to getMaxSize(1, 1500).
            int intvalue = (int) Math.sqrt(ImageSizeUtils.getAvailableMemory() / (double) (1 * 60.0f));
            if (intvalue <= 0) {
                intvalue = ImageSizeUtils.getMaxSize(1, 1500.0f);
            }
            // The cap is then limited to getMaxSize(1, 1500). It is computed before the ad logic
            // so that every launch path below, including the ad callbacks, sends the same value.
            int max_size = Math.min(intvalue,ImageSizeUtils.getMaxSize(1, 1500.0f));
            AdManager.clickCount++;
            if (AdManager.isNetworkAvailable(adapter.context)) {
                // The ad rules match case 100, but every launch here also adds the session flag
                // and the size cap.
                if (AdManager.clickCount > AdManager.clickLimit) {
                    if (AdManager.interstitialAd != null) {
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            AdManager.adShowing = true;
                            AdManager.interstitialAd.show((BaseActivity) adapter.context);
                        }
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial((BaseActivity) adapter.context);
                                AdManager.clickCount = 0;
                                AdManager.adShowing = false;

                                Intent recognizeInt = new Intent(adapter.context, MirrorActivity.class);
                                recognizeInt.putExtra("SELECTED_PHOTOS", imagePath);
                                // Each MirrorActivity launch passes isSession false and MAX_SIZE
                                // along with the path.
                                recognizeInt.putExtra("isSession", false);
                                recognizeInt.putExtra("MAX_SIZE", max_size);
                                // ImageSizeUtils.reset() runs before each MirrorActivity start, on
                                // every path.
                                ImageSizeUtils.reset();
                                adapter.context.startActivity(recognizeInt);
                            }

                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                AdManager.interstitialAd = null;
                                AdManager.loadInterstitial((BaseActivity) adapter.context);
                                AdManager.adShowing = false;

                                Intent iCamera = new Intent(adapter.context, MirrorActivity.class);
                                iCamera.putExtra("SELECTED_PHOTOS", imagePath);
                                iCamera.putExtra("isSession", false);
                                iCamera.putExtra("MAX_SIZE", max_size);
                                // The failure path resets ImageSizeUtils the same way before the
                                // start.
                                ImageSizeUtils.reset();

                                adapter.context.startActivity(iCamera);
                            }

                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                    } else {
                        AdManager.loadInterstitial((BaseActivity) adapter.context);
                        AdManager.adShowing = false;

                        Intent iCamera = new Intent(adapter.context, MirrorActivity.class);
                        iCamera.putExtra("SELECTED_PHOTOS", imagePath);
                        iCamera.putExtra("isSession", false);
                        iCamera.putExtra("MAX_SIZE", max_size);
                        // With no ad ready, the same extras and reset are applied before opening
                        // at once.
                        ImageSizeUtils.reset();
                        adapter.context.startActivity(iCamera);
                    }
                } else {

                    Intent recognizeInt = new Intent(adapter.context, MirrorActivity.class);
                    recognizeInt.putExtra("SELECTED_PHOTOS", imagePath);
                    recognizeInt.putExtra("isSession", false);
                    recognizeInt.putExtra("MAX_SIZE", max_size);
                    // Below the limit, MirrorActivity opens directly with the same extras.
                    ImageSizeUtils.reset();
                    adapter.context.startActivity(recognizeInt);
                }
            } else
                Toast.makeText(adapter.context, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        }else {
            // Any other feature value selects images for a later step; no debounce, click count or
            // network check applies here.
            String selectedImagePath = this.adapter.imagePaths.get(this.position);

            // Nothing happens when the adapter has no selection listener.
            if (this.adapter.selectListener != null) {
                PickActivity pickImageActivity = this.adapter.selectListener.callback.pickActivity;

                // At the limit the tap is rejected with a toast. Example: with maxImageCount 5 and
                // five images selected, a sixth tap is refused.
                if (pickImageActivity.alSelectedImages.size() >= pickImageActivity.maxImageCount) {

                    Toast.makeText(pickImageActivity, "You can select only " + pickImageActivity.maxImageCount + " images", Toast.LENGTH_SHORT).show();

                    return;

                }

                // The path is added to the selection list before its view is built, and
                // updateImageCount refreshes the count shown on screen.
                pickImageActivity.alSelectedImages.add(selectedImagePath);
                pickImageActivity.updateImageCount();

                // Each selection gets its own inflated row, so its delete button can remove that
                // row and that path.
                View selectedItemView = View.inflate(pickImageActivity, R.layout.piclist_item_selected, null);

                ImageView imageView = (ImageView) selectedItemView.findViewById(R.id.imageItem);

                RequestBuilder<Drawable> request = Glide.with(pickImageActivity).asDrawable();
                request = request.load(selectedImagePath);
                // Glide shows the default icon until the selected image has loaded into the
                // thumbnail.
                request.placeholder(R.drawable.piclist_icon_default).into(imageView);

                ImageView deleteButton = (ImageView) selectedItemView.findViewById(R.id.btnDelete);

                // The delete listener receives the activity, this row and the path, so that exact
                // selection can be removed.
                deleteButton.setOnClickListener(new DeleteSelectedImageListener(pickImageActivity, selectedItemView, selectedImagePath));

                pickImageActivity.linearLayoutListItemSelect.addView(selectedItemView);


                // The new row plays the pick animation as it is appended to the strip.
                selectedItemView.startAnimation(AnimationUtils.loadAnimation(pickImageActivity, R.anim.pick_image_animation));

                // The Handler is bound to the current thread's Looper, so the background task can
                // post work back to this thread.
                final Handler handler = new Handler();
                new Thread(new SelectedListScrollTask(pickImageActivity, handler)).start();

            }


        }

    }
}
