/*
 * Shows a two-column grid of frames for one category, a native ad banner, and per-row download of
 * frame files into the app's files directory. onCreate reads the category id from the launching
 * intent and, when online, posts a frames request whose listeners receive this activity.
 * ItemAdapter binds each Wallpaper row, and its DownloadTask streams a file with percent progress,
 * then rebinds every row so the downloaded or not-downloaded state is checked again from disk.
 * Results cross screens through static fields: pickedBitmap for the editor, and downloadedFile and
 * downloadedBitmap from the latest finished download.
 */
package frames.photoframe.animalframe.NewData;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.wang.avi.AVLoadingIndicatorView;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;
import frames.photoframe.animalframe.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.CategoryFramesRequest;
import unnamed.CategoryFramesResponseListener;
import unnamed.ConfigErrorListener;
import unnamed.CropState;
import unnamed.DownloadClickListener;
import unnamed.ImageClickListener;
import unnamed.ItemBindRunnable;
import unnamed.MediaScanListener;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdCallbacks;
import unnamed.SubCategoryClickListener;
import unnamed.Wallpaper;

public class SubCategoriesActivity extends BaseActivity {
    /**
     * Read from the intent's "id" extra in onCreate; being static, it holds the id of the most
     * recently created instance.
     */
    public static String category_id;
    /**
     * Set in onActivityResult just before EditActivity_1 is started, so the picked image reaches
     * the editor through static state, not through the intent.
     */
    public static Bitmap pickedBitmap;
    /**
     * Set by each finished DownloadTask to the file for the adapter's position, whether or not
     * that file exists.
     */
    public static File downloadedFile;
    /**
     * Decoded only when that file exists, so after a failed download it keeps the bitmap from an
     * earlier download.
     */
    public static Bitmap downloadedBitmap;
    /**
     * DownloadTask.onPostExecute calls notifyDataSetChanged on this field, so it must point at the
     * adapter attached to recyclerView before any download finishes.
     */
    public static ItemAdapter adapter;
    public AVLoadingIndicatorView avi;
    public Bundle bundle;
    public ArrayList<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
    public RecyclerView recyclerView;
    /**
     * DownloadTask.onPreExecute uses this to find the row view for its position.
     */
    public static GridLayoutManager mLayoutManager;
    /**
     * Becomes true once this instance has placed the cached ad; after that, each resume rebuilds
     * the banner from AdManager.nativeAd.
     */
    public boolean adShown = false;
    public LinearLayout clear_view;
    public RelativeLayout native_banner;
    /**
     * Set in onPause and cleared by the next onResume, which then skips all banner work for that
     * one resume.
     */
    public boolean is_paused;

    @Override
    public void onPause() {
        super.onPause();
        is_paused = true;
    }


    @Override
    public void onBackPressed() {
        // Counts the back press in shared AdManager state, then finishes directly rather than
        // through super.
        AdManager.backPressCount++;
        wallpapers.clear();
        finish();
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categories);
        adShown = false;

        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        clear_view = (LinearLayout) findViewById(R.id.lin_anim);
        native_banner = (RelativeLayout) findViewById(R.id.native_banner);
        // The extras must carry an "id" string; it is read without a fallback.
        bundle = getIntent().getExtras();
        category_id = bundle.getString("id");
        clear_view.setVisibility(View.VISIBLE);
        avi.show();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_top6);
        mLayoutManager = new GridLayoutManager(SubCategoriesActivity.this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // Offline, no frames request is made, so nothing here fills the list or hides the loading
        // view.
        if (AdManager.isNetworkAvailable(SubCategoriesActivity.this)) {
            // The POST goes to CropState.baseUrl on a new Volley queue; success goes to
            // CategoryFramesResponseListener and errors to ConfigErrorListener, both given this
            // activity.
            Volley.newRequestQueue(SubCategoriesActivity.this).add(new CategoryFramesRequest(SubCategoriesActivity.this, Request.Method.POST, CropState.baseUrl,
                    new CategoryFramesResponseListener(SubCategoriesActivity.this), new ConfigErrorListener(SubCategoriesActivity.this)));
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Returning from a pause (e.g. an opened ad) keeps the banner as it is
        if (is_paused) {
            is_paused = false;
            return;
        }

        // Looked up again on each resume, so the listeners and the banner code below work on the
        // current container.
        native_banner = findViewById(R.id.native_banner);
        if (!adShown) {
            // With no cached ad, a loader is built with NativeAdLoadedListener, which gets the
            // banner container; this branch does not set adShown, so the next full resume repeats
            // the check.
            if (AdManager.nativeAd == null) {
                AdManager.adLoader = new AdLoader.Builder(SubCategoriesActivity.this, AdManager.nativeBannerId)
                        .forNativeAd(new NativeAdLoadedListener(this, native_banner))
                        .withAdListener(new NativeAdListener(this))
                        .build();
                AdHelper.loadAd(AdManager.adLoader);
            } else {


                // A cached ad is shown at once, then loadNativeAd drops it and starts fetching a
                // replacement.
                Log.e("aaaaa", "forNativeAd:show ");
                LayoutInflater inflater = LayoutInflater.from(this);
                View adRootView = inflater.inflate(R.layout.google_native_banner, null);
                NativeAdView adView = (NativeAdView) adRootView.findViewById(R.id.ad_view_banner);
                populateAdView(AdManager.nativeAd, adView);

                native_banner.removeAllViews();
                native_banner.addView(adRootView);
                loadNativeAd();
                adShown = true;

            }
        } else {
            // Re-inflates a fresh banner layout instead of reusing the old view, then binds
            // whatever AdManager.nativeAd holds now.
            Log.e("aaaaa", "adshowoldset:show ");
            LayoutInflater inflater = LayoutInflater.from(this);
            View adRootView = inflater.inflate(R.layout.google_native_banner, null);
            NativeAdView adView = (NativeAdView) adRootView.findViewById(R.id.ad_view_banner);
            populateAdView(AdManager.nativeAd, adView);

            native_banner.removeAllViews();
            native_banner.addView(adRootView);
        }
    }

    // Drops the shown ad and preloads the next one
    public void loadNativeAd() {
        // Clearing the cache first means that, until a new ad arrives, the null check in onResume
        // takes the loading path.
        AdManager.nativeAd = null;
        AdManager.adLoader = new AdLoader.Builder(SubCategoriesActivity.this, AdManager.nativeBannerId)
                .forNativeAd(NativeAdCallbacks.INSTANCE)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.e("aaaaa", "onAdClicked:new ");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("aaaaa", "onAdFailedToLoad:new " + loadAdError.getMessage());

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Log.e("aaaaa", "onAdImpression:new ");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("aaaaa", "onAdLoaded:new ");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        Log.e("aaaaa", "onAdOpened:new ");
                    }
                })
                .build();
        AdHelper.loadAd(AdManager.adLoader);
    }

    /**
     * Each asset view is found by id and registered on the NativeAdView before setNativeAd is
     * called last, so the ad is attached after all its asset views are in place.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);


        // The media view is set from the layout just above, so this check fails only if the layout
        // has no ad_media view.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1888 takes a Bitmap straight from the result's "data" extra and opens the
        // editor.
        if (requestCode == 1888 && resultCode == RESULT_OK) {

            Log.e("jnb", "onActivityResult: ");
            pickedBitmap = (Bitmap) data.getExtras().get("data");
            System.out.print("1234==" + pickedBitmap);
            Intent intent = new Intent(getApplicationContext(), EditActivity_1.class);
            startActivity(intent);

        } else if ((requestCode == 101) && (resultCode == RESULT_OK) && data != null) {

            Log.e("jnb", "onActivityResult: ");
            Uri contentURI = data.getData();
            Bitmap bitmap = null;
            try {
                // If decoding fails, the editor is not opened.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Stored only after decoding succeeds, so a failed decode leaves the previous
            // pickedBitmap in place.
            pickedBitmap = bitmap;
            System.out.println("path==" + bitmap);
            Intent intent = new Intent(getApplicationContext(), EditActivity_1.class);
            startActivity(intent);
        }
    }

    /**
     * Binds Wallpaper rows and holds the per-bind fields currentUrl, fileName and dirPath, which
     * DownloadTask and the click listeners given this adapter also read and overwrite; position is
     * the field DownloadTask reads to find its row.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        public List<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
        public LayoutInflater inflater;
        public Context context;
        public View view;
        public String fileName;
        public String currentUrl;
        public String dirPath;
        public int position;
        public SubCategoriesActivity activity = SubCategoriesActivity.this;

        public ItemAdapter(Context context, List<Wallpaper> wallpapers) {
            this.context = context;
            // Keeps the given list reference itself, so changes made to that list appear after a
            // notify call.
            this.wallpapers = wallpapers;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemCount() {
            return this.wallpapers.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, and RecyclerView pools holders by type, so a holder
         * is only ever reused for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The shared view field is overwritten each time a row is created, so it refers only
            // to the newest row.
            view = inflater.inflate(
                    R.layout.subcategories, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ItemAdapter.ItemViewHolder vh = (ItemAdapter.ItemViewHolder) holder;

            // onBindViewHolder already runs on the UI thread, so runOnUiThread runs
            // ItemBindRunnable at once, before the listeners below are set.
            SubCategoriesActivity.this.runOnUiThread(new ItemBindRunnable(this, position,vh));

            // Each listener gets the adapter and the row's position, so clicks act on that row's
            // Wallpaper.
            vh.relThumb.setOnClickListener(new ImageClickListener(this,position));
            vh.relDone.setOnClickListener(new SubCategoryClickListener(this,position));
            vh.relDownload.setOnClickListener(new DownloadClickListener(this,position));

            try {
                // The file name is the text after the last slash: ".../frames/a12.png" gives
                // "a12.png". If this fails, fileName keeps the previous row's value.
                currentUrl = wallpapers.get(position).downloadUrl;
                fileName = currentUrl.substring( currentUrl.lastIndexOf("/")+1);
            } catch (Exception e) {
            }
            // Show the download button or the done mark depending on whether the file is already stored
            try {
                // Rows and DownloadTask build the same folder path under the app's files
                // directory, so the exists check here finds files the task wrote.
                dirPath = getFilesDir().getAbsolutePath() + "/Love Photo Frame/";
                File f1 = new File(dirPath, fileName);
                if(f1.exists()) {
                    vh.downloadIcon.setVisibility(View.GONE);
                    vh.downloadDone.setVisibility(View.VISIBLE);
                    Log.e("aa=",position+"  downloade ");
                }else{
                    vh.downloadIcon.setVisibility(View.VISIBLE);
                    vh.downloadDone.setVisibility(View.GONE);
                    Log.e("aa=",position+" not donloded ");
                }
            }catch (Exception e){}



        }

        /**
         * Streams the URL in the first argument into the adapter's folder, publishing percent
         * strings as it goes. onPreExecute grabs the row's views through mLayoutManager, and
         * onPostExecute flips them and rebinds all rows. The task is raw-typed, so doInBackground
         * casts its argument array to String[] and onProgressUpdate does the same with the arrays
         * it publishes.
         */
        public class DownloadTask extends AsyncTask {
            public TextView txtProgressPercent;
            /**
             * No real percent string equals "-100", so the first progress update always reaches
             * the UI.
             */
            public String lastProgress = "-100";
            public RelativeLayout progressLayout;
            public ProgressWheel progressWheel;
            public View downloadDoneView, downloadIconView;
            public String dirPath;
            public String fileName;


            @Override
            public Object doInBackground(Object[] objects) {
                String[] params = (String[]) objects;

                String result = "Something went wrong";
                File file;
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // getContentLength gives -1 when the server sends no length; the body itself
                    // is then read through a second stream from url.openStream.
                    int sizeOfFile = connection.getContentLength();
                    input = new BufferedInputStream(url.openStream(), 8192);
                    new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
                    // Same last-slash rule as in onBindViewHolder, so the written file matches the
                    // name each row checks for.
                    fileName = params[0].substring(params[0].lastIndexOf('/') + 1, params[0].length());
                    dirPath = getFilesDir().getAbsolutePath() + "/Love Photo Frame/";

                    file = new File(dirPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // The media scanner is asked to scan the folder path, with MediaScanListener
                    // given this task.
                    MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null,
                            new MediaScanListener(this));
                    // dirPath already ends with a slash, so plain concatenation gives a valid file
                    // path.
                    output = new FileOutputStream(dirPath+fileName);
                    // Bytes are copied in 1024-byte chunks, each written right after its progress
                    // is published.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Progress is a whole percent of the reported content length: 512 of 2048
                        // bytes gives 25. With no length reported (-1 or 0) no progress is shown.
                        if (sizeOfFile > 0) {
                            int progress = (int) (total * 100 / sizeOfFile);
                            publishProgress(new String[]{progress + ""});
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    result = "Downloaded at: " + dirPath+fileName;

                } catch (Exception e) {
                    // A broken download keeps no part of the file, which would mark the row as done.
                    try {
                        if (output != null) {
                            output.close();
                            new File(dirPath + fileName).delete();
                        }
                        if (input != null) {
                            input.close();
                        }
                    } catch (Exception ignored) {
                    }
                }

                return result;
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onPostExecute(Object result) {
                downloadIconView.setVisibility(View.GONE);
                downloadDoneView.setVisibility(View.VISIBLE);
                // The progress layout is hidden and the done mark shown whatever text result
                // holds; after a failed download the rebinding below shows the download button again.
                progressLayout.setVisibility(View.GONE);

                try {
                    // Recomputes the adapter's fileName from the adapter's position, since other
                    // binds may have changed it while the download ran.
                    currentUrl = wallpapers.get(position).downloadUrl;
                    ItemAdapter.this.fileName = currentUrl.substring( currentUrl.lastIndexOf("/")+1);
                } catch (Exception e) {
                }
                dirPath = getFilesDir().getAbsolutePath() + "/Love Photo Frame/";
                File f1 = new File(dirPath, ItemAdapter.this.fileName);
                // dirPath already ends with a slash. File collapses the doubled separator, so
                // downloadedFile and f1 name the same file.
                downloadedFile = new File(dirPath+"/" + ItemAdapter.this.fileName);
                System.out.println("f1==" + downloadedFile);
                if(f1.exists()) {
                    downloadedBitmap = BitmapFactory.decodeFile(downloadedFile.getAbsolutePath());
                }

                // Rebinding every row reruns the exists check, which sets each row's download icon
                // or done mark from disk.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The row must be laid out on screen, because findViewByPosition gives null for a
                // position with no attached view.
                View v = mLayoutManager.findViewByPosition(position);
                Log.e("jjj", "error " + position);
                try {
                    downloadIconView = v.findViewById(R.id.linear_layout_wallpaper_activity_download);
                    downloadDoneView = v.findViewById(R.id.download_done);
                } catch (NullPointerException ex) {
                }

                progressWheel = (ProgressWheel) v.findViewById(R.id.progress_wheel_wallpaper_activity_download_progress);
                progressLayout = (RelativeLayout) v.findViewById(R.id.linear_layout_wallpapar_activity_download_progress);
                // While the download runs, only the progress layout shows; both the download icon
                // and the done mark are hidden.
                progressLayout.setVisibility(View.VISIBLE);
                downloadDoneView.setVisibility(View.GONE);
                downloadIconView.setVisibility(View.GONE);
                txtProgressPercent = (TextView) v.findViewById(R.id.text_view_wallpaper_activity_download_progress);

                System.out.println("pos==" + position);
            }

            @Override
            public void onProgressUpdate(Object[] objects) {
                String[] progressStr = (String[]) objects;

                try {
                    // Many chunks map to the same percent, so only changes update the UI: a
                    // 1,000,000-byte file read in 1024-byte chunks gives about ten chunks per
                    // percent.
                    if (!progressStr[0].equals(lastProgress)) {
                        lastProgress = progressStr[0];
                        float progress = Float.parseFloat(progressStr[0]);
                        Log.v("download", progressStr[0] + "%");
                        // The wheel takes a fraction, so "25" becomes 0.25.
                        progressWheel.setProgress(progress / 100);
                        txtProgressPercent.setText(progressStr[0] + "%");
                    }
                } catch (Exception e) {
                }
            }
        }

        /**
         * Only the thumbnail, the two state icons and the three clickable layouts are kept; the
         * progress views found here stay local, and DownloadTask looks them up again from the row.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView,downloadDone,downloadIcon;
            public RelativeLayout relThumb,relDownload,relDone;

            public ItemViewHolder(View itemView) {
                super(itemView);
                thumbView = (ImageView) itemView.findViewById(R.id.img_thumb);
                downloadDone = (ImageView) itemView.findViewById(R.id.download_done);
                TextView txtProgressPercent = (TextView) itemView.findViewById(R.id.text_view_wallpaper_activity_download_progress);
                CardView cardView = (CardView) itemView.findViewById(R.id.card);
                RelativeLayout progressLayout = (RelativeLayout) itemView.findViewById(R.id.linear_layout_wallpapar_activity_download_progress);
                relDone=(RelativeLayout)itemView.findViewById(R.id.rel_done);
                relDownload=(RelativeLayout)itemView.findViewById(R.id.rel_download);
                relThumb=(RelativeLayout)itemView.findViewById(R.id.rel_thumb);
                ProgressWheel progressWheel = (ProgressWheel) itemView.findViewById(R.id.progress_wheel_wallpaper_activity_download_progress);
                downloadIcon = (ImageView) itemView.findViewById(R.id.linear_layout_wallpaper_activity_download);
            }
        }
    }
}
