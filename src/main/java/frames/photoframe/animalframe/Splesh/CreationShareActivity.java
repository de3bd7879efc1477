/*
 * Shows the image at CropState.imagePath with delete, set-as-wallpaper and share actions, and
 * fills a native ad banner. onResume chooses between the preloaded ad in AdManager.nativeAd and a
 * fresh request. When it shows the preloaded ad, it then calls loadNativeAd to refill that shared
 * slot. The isPaused flag limits the banner work to the first resume after onCreate. The delete
 * helpers remove a file from the media store and from disk, and then rescan external storage.
 */
package frames.photoframe.animalframe.Splesh;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Creation_Activity;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.AdManager;
import unnamed.CropState;
import unnamed.CancelDeleteListener;
import unnamed.ConfirmDeleteListener;
import unnamed.AdHelper;
import unnamed.NativeAdCallbacks;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoadedListener;
import unnamed.ShareScanListener;

public class CreationShareActivity extends BaseActivity {
    public static final int defaultCode = 0;
    public RelativeLayout bannerLayout;
    /**
     * Set once a preloaded ad has been placed in the banner; when it is set, onResume re-shows
     * AdManager.nativeAd instead of requesting one.
     */
    public boolean isNativeAdShown = false;
    /**
     * Set in onPause and cleared by the next onResume, so a return from a pause leaves the banner
     * untouched.
     */
    public boolean isPaused;
    public ImageView backButton;

    /**
     * Clears the shared AdManager.nativeAd and starts a fresh request through NativeAdCallbacks. The
     * listener below only logs.
     */
    public void loadNativeAd() {
        // loadNativeAd is called right after the current AdManager.nativeAd is put on screen, so
        // clearing it first keeps that ad from being read again through the slot.
        AdManager.nativeAd = null;
        AdLoader.Builder builder = new AdLoader.Builder(this, AdManager.nativeBannerId);
        builder.forNativeAd(NativeAdCallbacks.INSTANCE);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("aaaaa", "onAdLoaded:new " );


            }

            public void onAdFailedToLoad(final LoadAdError loadAdError) {

                Log.e("aaaaa", "onAdFailedToLoad:new " + loadAdError.getMessage());
            }

            public void onAdOpened() {
                super.onAdOpened();

                Log.e("aaaaa", "onAdOpened:new " );
            }

            public void onAdClicked() {
                super.onAdClicked();

                Log.e("aaaaa", "onAdClicked:new " );
            }

            public void onAdImpression() {
                super.onAdImpression();

                Log.e("aaaaa", "onAdImpression:new " );
            }
        }).build();
        // Stored before loading, which replaces any loader that onResume kept there.
        AdManager.adLoader = adLoader;
        AdHelper.loadAd(adLoader);
    }

    public void onBackPressed() {
        // Back leads to Creation_Activity rather than the previous screen, and finish removes this
        // screen from the back stack. The back icon calls this same method, so both paths increase
        // clickCount.
        AdManager.clickCount++;
        startActivity(new Intent(this, Creation_Activity.class));
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_share);
        ImageView imageView = (ImageView) findViewById(R.id.img_show);


        this.backButton = (ImageView) findViewById(R.id.bckkk);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CreationShareActivity.this.onBackPressed();
            }
        });
        // The image is loaded from the path as it stands at creation, while the tap handlers below
        // read CropState.imagePath again at each tap.
        Glide.with(this).load(CropState.imagePath).into(imageView);
        findViewById(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CreationShareActivity creationShareActivity = CreationShareActivity.this;

                // Nothing is deleted here. The work happens in ConfirmDeleteListener only after
                // the user picks Yes.
                new AlertDialog.Builder(Objects.requireNonNull(creationShareActivity)).setIcon(R.drawable.alert).setTitle("Are you sure you want to delete").setMessage("Image will be deleted from device").setPositiveButton("Yes", new ConfirmDeleteListener(creationShareActivity)).setNegativeButton("No", new CancelDeleteListener(creationShareActivity)).show();
            }
        });
        findViewById(R.id.img_setWallpeper).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A null path makes the tap do nothing.
                if (CropState.imagePath != null) {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(CreationShareActivity.this.getApplicationContext());
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(CropState.imagePath).getAbsolutePath());
                    try {
                        // An image that cannot be decoded sets nothing, and success is told only
                        // once the wallpaper is set.
                        if (bitmap != null) {
                            wallpaperManager.setBitmap(bitmap);
                            Toast.makeText(CreationShareActivity.this, "Set Wallpaper SuccessFully", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        // A failed setBitmap is only printed, and no toast appears.
                        e.printStackTrace();
                    }
                }
            }
        });
        findViewById(R.id.Share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String path = CropState.imagePath;
                if (path != null) {
                    CreationShareActivity creationShareActivity = CreationShareActivity.this;

                    // The file is scanned into the media store first, and ShareScanListener gets
                    // the scan callback.
                    MediaScannerConnection.scanFile(Objects.requireNonNull(creationShareActivity), new String[]{path}, null, new ShareScanListener(creationShareActivity, creationShareActivity));
                }
            }
        });
    }

    public void onPause() {
        super.onPause();
        this.isPaused = true;


    }

    public void onResume() {
        super.onResume();
        // Coming back from a pause only clears the flag; the banner stays as it is
        if (!this.isPaused) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.native_banner);
            this.bannerLayout = relativeLayout;
            if (!this.isNativeAdShown) {
                NativeAd nativeAd = AdManager.nativeAd;

                // No preloaded ad, so one is requested here and the banner container is handed to
                // NativeAdLoadedListener.
                if (nativeAd == null) {
                    AdLoader.Builder builder = new AdLoader.Builder(this, AdManager.nativeBannerId);
                    // NativeAdLoadedListener receives the banner container; isNativeAdShown stays
                    // false on this path.
                    builder.forNativeAd(new NativeAdLoadedListener(this, relativeLayout));
                    AdManager.adLoader = builder.withAdListener(new NativeAdListener(this)).build();
                    AdHelper.loadAd(AdManager.adLoader);
                } else {
                    Log.e("aaaaa", "forNativeAd:show ");
                    // Inflated without a parent and then added, so after removeAllViews the banner
                    // holds only this ad view.
                    View adLayout = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                    NativeAdView nativeAdView = (NativeAdView) adLayout.findViewById(R.id.ad_view_banner);

                    populateNativeAdView(nativeAd, nativeAdView);
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adLayout);

                    // The refill starts only after the preloaded ad is bound to the view, because
                    // loadNativeAd clears AdManager.nativeAd.
                    loadNativeAd();
                    this.isNativeAdShown = true;
                }
            } else {
                Log.e("aaaaa", "adshowoldset:show ");
                View adLayout = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView = (NativeAdView) adLayout.findViewById(R.id.ad_view_banner);

                // Reads AdManager.nativeAd as it is now, not necessarily the ad shown earlier.
                populateNativeAdView(AdManager.nativeAd, nativeAdView);
                relativeLayout.removeAllViews();
                relativeLayout.addView(adLayout);
            }
        } else {
            this.isPaused = false;
        }


    }

    /**
     * Scans the whole external storage root rather than one file, and only logs the result; both
     * delete helpers call it after a successful removal.
     */
    public void scanExternalStorage() {
        Log.e("-->", " >= 14");
        MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Log.e("ExternalStorage", "Scanned " + path + ":");
                Log.e("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    public void deleteFile(File file) {
        // A missing file is skipped without a log; a failed delete is logged and does not trigger
        // the rescan.
        if (file.exists()) {
            if (file.delete()) {
                Log.e("-->", "file Deleted :" + file);
                scanExternalStorage();
                return;
            }
            Log.e("-->", "file not Deleted :" + file);
        }
    }

    public final void deleteFromMediaStore(File file) {
        // Finds the image row whose _data column equals the file's absolute path and deletes it by
        // its content URI. Only the first matching row is removed, and the rescan runs only when a
        // row was found.
        String[] projection = {"_id"};
        String[] selectionArgs = {file.getAbsolutePath()};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, projection, "_data = ?", selectionArgs, null);
        try {
            if (cursor.moveToFirst()) {
                contentResolver.delete(ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), null, null);
                scanExternalStorage();
            }
        } finally {
            // The cursor is closed even if the delete throws.
            cursor.close();
        }

    }

    /**
     * Null input is ignored. For a directory, each direct child is removed from the media store
     * and then from disk, and the final delete removes the directory itself. File.delete removes a
     * directory only when it is empty, so a child directory that still holds files stays, and so
     * does its parent. For a plain file, deleteFile has already removed it, so the last delete
     * just returns false.
     */
    public void deleteRecursively(File file) {

        if (file != null) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();

                if (listFiles != null) {
                    // Children are handled one level deep; a child directory is not descended
                    // into.
                    for (File child : listFiles) {
                        if (child.isDirectory()) {
                            deleteFromMediaStore(child);
                            deleteFile(child);

                        } else {
                            deleteFromMediaStore(child);
                            deleteFile(child);

                        }
                    }
                }

            } else {
                deleteFromMediaStore(file);
                deleteFile(file);

            }
            file.delete();
        }


    }

    /**
     * The layout must provide a MediaView at ad_media, TextViews at ad_headline and ad_body, and a
     * Button at ad_call_to_action; any other view type fails the casts below.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Media content is set only when the layout supplied a MediaView.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
