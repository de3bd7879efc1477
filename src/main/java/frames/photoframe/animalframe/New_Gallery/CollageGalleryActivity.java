/*
 * Lets the user pick a gallery image to crop. onCreate groups MediaStore images into folders shown
 * in a horizontal strip, and setupImageGrid fills a three-column grid with the images of
 * MediaFinder.currentFolderPath. startCrop sends a chosen image to UCropActivity under request
 * code 69; onActivityResult receives the output, and onImageCropped scales it to the screen and
 * publishes it through CropState. A native banner ad is shown in onResume, reusing the ad cached
 * in AdManager when there is one and preloading a replacement through loadAd. State is shared with
 * other classes through static fields of AdManager, MediaFinder and CropState.
 */
package frames.photoframe.animalframe.New_Gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yalantis.ucrop.UCropActivity;

import frames.photoframe.animalframe.NewData.CategoriesActivity;
import frames.photoframe.animalframe.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.NativeAdListener;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.Common;
import unnamed.CropState;
import unnamed.FolderAdapter;
import unnamed.FolderClickListener;
import unnamed.FolderInfo;
import unnamed.ImageGridAdapter;
import unnamed.ImageItem2;
import unnamed.MediaFinder;
import unnamed.NativeAdCallbacks;
import unnamed.NativeAdLoadedListener;
import unnamed.SubItemClickListener;

public class CollageGalleryActivity extends BaseActivity {
    public static String selectedFolder = "";
    public File imageFile;
    public Bitmap bitmap;
    public Context context;
    public DisplayMetrics metrics;
    public int screenHeight;
    public int screenWidth;
    public ArrayList<FolderInfo> folders;
    public RecyclerView folderRecyclerView;
    public RecyclerView imageRecyclerView;
    public FolderAdapter folderAdapter;
    public ImageGridAdapter imageAdapter;
    public FolderAdapter.FolderSelectListener folderSelectListener;
    public ImageGridAdapter.ImageClickListener imageClickListener;
    public ArrayList<ImageItem2> images = new ArrayList<>();
    /**
     * Set by onPause and cleared by onResume, so onResume can tell the first resume after onCreate
     * from a resume after a pause.
     */
    public boolean paused;
    public int scaledHeight;
    public int scaledWidth;
    /**
     * This is the file name in the app cache directory where uCrop writes its output; onCreate
     * builds outputUri from it.
     */
    public String cropFileName = "SampleCropImage.jpeg";
    public Uri outputUri;
    public RelativeLayout nativeBannerLayout;

    /**
     * Launches uCrop for imageUri, writing to the activity's outputUri as a full-quality PNG with
     * a black toolbar. Both bundles are merged into one extras bundle whose keys UCropActivity
     * reads. Any exception while building or starting the intent is caught and dropped, so no crop
     * screen appears and nothing is reported.
     */
    public static void startCrop(CollageGalleryActivity activity, Uri imageUri) {
        try {
            Uri outputUri = activity.outputUri;

            Intent uCropIntent = new Intent();
            Bundle options = new Bundle();
            options.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
            options.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
            Bundle options2 = new Bundle();
            options2.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
            options2.putInt("com.yalantis.ucrop.CompressionQuality", 100);
            options2.putInt("com.yalantis.ucrop.ToolbarColor", Color.BLACK);
            options.putAll(options2);

            uCropIntent.setClass(activity, UCropActivity.class);
            uCropIntent.putExtras(options);

            // Request code 69 must match the check in onActivityResult, or the cropped result is
            // ignored.
            activity.startActivityForResult(uCropIntent, 69);
        } catch (Exception e) {

        }
    }

    /**
     * Clears the shared cached ad before requesting a new one, so AdManager.nativeAd stays null
     * until the new ad arrives. The listener here only logs events; the loaded ad itself goes to
     * NativeAdCallbacks.INSTANCE through forNativeAd.
     */
    public void loadAd() {
        AdManager.nativeAd = null;
        AdManager.adLoader = new AdLoader.Builder(this, AdManager.nativeBannerId).forNativeAd(NativeAdCallbacks.INSTANCE).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("aaaaa", "onAdFailedToLoad:new " + adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("aaaaa", "onAdImpression:new ");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("aaaaa", "onAdClicked:new ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("aaaaa", "onAdOpened:new ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("aaaaa", "onAdLoaded:new ");
            }
        }).build();
        AdHelper.loadAd(AdManager.adLoader);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the code startCrop uses.
        if (resultCode == RESULT_OK && requestCode == 69) {
            // The cropped image is read from the result extras under the same key startCrop used
            // for its output. When that key is missing, a short toast is shown and nothing is
            // cropped.
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                onImageCropped(resultUri);
                Log.v("uriString", resultUri.toString());
                return;
            }
            Toast.makeText(this, " ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Becomes true once onResume has shown a cached ad and started a preload. After that, onResume
     * rebuilds the banner from AdManager.nativeAd without starting another load.
     */
    public boolean adShown = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The shared AdManager counter is raised after the superclass call, so it rises even
        // though the activity is finishing.
        AdManager.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_custome_gallery1);

        adShown = false;
        try {
            new ProgressDialog(this);
            // Crop output always goes to the same file in the cache directory, so each crop
            // overwrites the previous one.
            outputUri = Uri.fromFile(new File(getCacheDir(), cropFileName));
        } catch (Exception e) {

        }
        context = this;
        getIntent().getIntExtra("type", 0);
        getIntent().getIntExtra("piece_size", 0);
        getIntent().getIntExtra("theme_id", 0);
        this.metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenHeight = metrics.heightPixels;
        this.screenWidth = metrics.widthPixels;
        this.scaledHeight = 1100;
        this.scaledWidth = 710;
        // Scales a 720x1280 reference size to this screen using integer division. On a 1080x1920
        // screen, scaledWidth is 1080*710/720 = 1065 and scaledHeight is 1920*1100/1280 = 1650.
        this.scaledHeight = (this.screenHeight * 1100) / 1280;
        this.scaledWidth = (this.screenWidth * 710) / 720;

        folderRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_main);
        imageRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_sub);
        getFilesDir().getAbsolutePath();
        new Common(4);

        // Group the gallery images by the folder they are stored in
        ArrayList<FolderInfo> folderList = new ArrayList<>();
        ArrayList<String> folderPaths = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "_display_name", "bucket_display_name"};
        // Newest images come first because of the datetaken DESC ordering, and that order decides
        // which image each folder entry ends up recording.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "datetaken DESC");
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                FolderInfo folder = new FolderInfo();
                String folderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                String dataPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                Log.e("aaaa", "datapath := " + dataPath);
                Log.e("aaaa", "folder :=  " + folderName);
                // Rows with no bucket name are skipped and appear in no folder.
                if (folderName != null) {
                    // The folder path is cut at the last occurrence of the bucket name plus a
                    // slash. For /storage/emulated/0/DCIM/Camera/a.jpg in bucket Camera, this
                    // gives /storage/emulated/0/DCIM/Camera/. The result is stored in the static
                    // MediaFinder.folderPath, which keeps the last row's value after the loop.
                    int lastIndexOf = dataPath.lastIndexOf(folderName + "/");
                    Log.e("aaaa", "aaaa1" + dataPath);
                    Log.e("aaaa", "aaaa2" + lastIndexOf);
                    // A path without the bucket name takes the image's own folder.
                    if (lastIndexOf != -1) {
                        MediaFinder.folderPath = dataPath.substring(0, lastIndexOf) + folderName + "/";
                    } else {
                        MediaFinder.folderPath = dataPath.substring(0, dataPath.lastIndexOf('/') + 1);
                    }
                    Log.e("aaaa", "folderpaths := " + MediaFinder.folderPath);
                    // folderPaths mirrors the paths already in folderList so duplicates can be
                    // found with contains. The first row for a path creates its entry with a count
                    // of 1.
                    if (!folderPaths.contains(MediaFinder.folderPath)) {
                        folderPaths.add(MediaFinder.folderPath);
                        Log.e("aaaa", "folderpaths := " + MediaFinder.folderPath);
                        folder.path = MediaFinder.folderPath;
                        folder.folderName = folderName;
                        folder.imagePath = dataPath;
                        folder.imageCount++;
                        folderList.add(folder);
                    } else {
                        // A repeated path updates the existing entry: its count grows by one and
                        // imagePath is replaced. After the loop, imagePath holds the last row
                        // seen, which under the descending date order is the oldest image in that
                        // folder.
                        for (int i = 0; i < folderList.size(); i++) {
                            if (folderList.get(i).path.equals(MediaFinder.folderPath)) {
                                folderList.get(i).imagePath = dataPath;
                                folderList.get(i).imageCount++;
                            }
                        }
                    }
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed whether or not it held rows.
        if (cursor != null) {
            cursor.close();
        }
        for (int i = 0; i < folderList.size(); i++) {
            Log.d("picture folders",
                    folderList.get(i).folderName + " and path = " + folderList.get(i).path + " " + folderList.get(i).imageCount);
        }

        folders = folderList;
        folderSelectListener = new FolderClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        folderRecyclerView.setLayoutManager(linearLayoutManager);
        folderAdapter = new FolderAdapter(context, folders, folderSelectListener);
        folderRecyclerView.setAdapter(folderAdapter);
        try {
            // The grid starts from whatever folder MediaFinder.currentFolderPath names at this
            // point. Any exception while building it is swallowed, so the activity still opens
            // with the folder strip.
            setupImageGrid();
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This block only runs on the resume that directly follows onCreate. Every later resume
        // comes after onPause has set paused, and those passes just clear the flag.
        if (!paused) {
            final RelativeLayout layout = (RelativeLayout) findViewById(R.id.native_banner);

            nativeBannerLayout = layout;
            if (!this.adShown) {
                // With no cached ad, a fresh loader is built whose NativeAdLoadedListener receives
                // this activity and the banner layout; adShown stays false on this path.
                if (AdManager.nativeAd == null) {
                    AdManager.adLoader = new AdLoader.Builder(this, AdManager.nativeBannerId).forNativeAd(new NativeAdLoadedListener(this, layout))
                            .withAdListener(new NativeAdListener(this)).build();
                    AdHelper.loadAd(AdManager.adLoader);
                } else {
                    Log.e("aaaaa", "forNativeAd:show ");
                    View itemView = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                    NativeAdView adView = (NativeAdView) itemView.findViewById(R.id.ad_view_banner);
                    populateNativeAdView(AdManager.nativeAd, adView);
                    layout.removeAllViews();
                    layout.addView(itemView);
                    loadAd();
                    adShown = true;
                }
            } else {
                // Redraws the banner from whatever AdManager.nativeAd holds now, without starting
                // a new load.
                Log.e("aaaaa", "adshowoldset:show ");
                View itemView = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                NativeAdView adView = (NativeAdView) itemView.findViewById(R.id.ad_view_banner);
                populateNativeAdView(AdManager.nativeAd, adView);
                layout.removeAllViews();
                layout.addView(itemView);
            }
        } else {
            paused = false;
        }
    }

    /**
     * Loads the images of MediaFinder.currentFolderPath into a three-column grid. If findImages
     * throws, images keeps its previous contents, which is an empty list on first use. If creating
     * the click listener fails, imageClickListener keeps its earlier value.
     */
    public final void setupImageGrid() {
        try {
            images = MediaFinder.findImages(MediaFinder.currentFolderPath, context);
        } catch (Exception e) {

        }
        try {
            imageClickListener = new SubItemClickListener(this);
        } catch (Exception e) {

        }
        imageAdapter = new ImageGridAdapter(context, images, imageClickListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.setAdapter(imageAdapter);
    }

    /**
     * Registers each asset view with the NativeAdView before filling in its text, and calls
     * setNativeAd last so the ad is bound to views that are already set up. Media content is set
     * only when the layout contains the ad_media view.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        TextView headlineView = (TextView) adView.findViewById(R.id.ad_headline);
        TextView bodyView = (TextView) adView.findViewById(R.id.ad_body);
        Button callToActionView = (Button) adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    /**
     * Decodes the cropped file, stores a screen-fitted copy in CropState.croppedBitmap, then
     * either returns RESULT_OK when CropState.fromGallery is set or opens CategoriesActivity.
     */
    public void onImageCropped(Uri uri) {
        imageFile = new File(uri.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        float newwidth = (float) screenWidth;
        float newheight = (float) screenHeight;
        float orignalWidth = this.bitmap.getWidth();
        float orignalHeight = this.bitmap.getHeight();
        float percentage = orignalWidth / orignalHeight;
        float percentage1 = orignalHeight / orignalWidth;
        // Fitting to the screen width is chosen when the image is wider than the screen or not
        // taller than it. On a 1080x1920 screen, 2000x1000 becomes 1080x540 and 500x500 becomes
        // 1080x1080, while 500x3000 takes the else branch and becomes 320x1920.
        if (orignalWidth > newwidth || orignalHeight <= newheight) {
            newheight = newwidth * percentage1;
        } else {
            newwidth = newheight * percentage;
        }
        bitmap = Bitmap.createScaledBitmap(this.bitmap, (int) newwidth, (int) newheight, false);
        CropState.croppedBitmap = bitmap;
        // The flag is cleared before finishing, so a later crop opens CategoriesActivity unless
        // something sets the flag again.
        if (CropState.fromGallery) {
            setResult(RESULT_OK);
            CropState.fromGallery = false;
            finish();

        } else {
            startActivity(new Intent(this, CategoriesActivity.class));
        }
    }
}
