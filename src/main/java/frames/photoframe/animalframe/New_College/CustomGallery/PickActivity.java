/*
 * Lets the user pick images from the device's MediaStore. onCreate queries all external images
 * once and builds an album list. The list starts with an "All Images" entry that has the total
 * count and an empty bucket id, followed by one entry per row that has a bucket name, and it is
 * bound to a vertical list. AlbumCountTask then fills in per-bucket photo counts in the background
 * and refreshes that list, while ImageLoadTask loads the paths for the bucket in albumId into
 * alImages and shows them in a three-column grid. onBackPressed returns from that grid to the
 * album list, selected paths live in alSelectedImages, and onResume places the shared banner ad.
 */
package frames.photoframe.animalframe.New_College.CustomGallery;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import frames.photoframe.animalframe.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.Album;
import unnamed.AlbumAdapter;
import unnamed.AlbumClickListener;
import unnamed.BannerAdListener;
import unnamed.BaseActivity;
import unnamed.CloseClickListener;
import unnamed.ImageAdapter;
import unnamed.ImageClickListener2;
import unnamed.PickSubmitListener;

public class PickActivity extends BaseActivity {

    public long lastClickTime = 0;
    /**
     * Stays at 30 only when the activity starts with no extras at all; if extras exist but lack
     * the limit key, onCreate sets 9 instead.
     */
    public int maxImageCount = 30;
    /**
     * Read from the KEY_LIMIT_MIN_IMAGE extra in onCreate, where a value below 1 or above the
     * maximum closes the screen.
     */
    public int minImageCount = 2;

    /**
     * Album entries shown by albumAdapter; AlbumCountTask writes photo counts into these same
     * objects from a background thread.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    /**
     * Paths for the album currently shown; ImageLoadTask replaces this list with a new one on each
     * load rather than clearing it.
     */
    public ArrayList<String> alImages = new ArrayList<>();
    public AlbumAdapter albumAdapter;

    /**
     * Bucket id read by ImageLoadTask; the empty string selects every image, matching the bucket
     * id given to the All Images entry.
     */
    public String albumId = "";
    /**
     * Guards the one-time creation of the All Images entry from the first cursor row in onCreate.
     */
    public boolean firstTimeAlbum = true;

    public RecyclerView gridViewImages;
    public RecyclerView gridViewListAlbum;
    public ImageAdapter imageAdapter;


    public TextView txtTotalImage;
    public TextView title;
    public TextView btnDone;
    public ImageView closeScreen;
    public HorizontalScrollView horizontalScrollView;
    public LinearLayout linearLayoutListItemSelect;
    /**
     * Paths the user has selected; updateImageCount displays its size.
     */
    public ArrayList<String> alSelectedImages = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // While the image grid is showing, back returns to the album list instead of leaving the
        // screen.
        if (gridViewImages.getVisibility() == View.VISIBLE) {
            gridViewImages.setVisibility(View.GONE);
            gridViewListAlbum.setVisibility(View.VISIBLE);
            this.title.setText("Select Image");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Example: extras with min 5 and max 3 call finish(). Because finish() only requests
            // closing, the rest of onCreate still runs and binds the views.
            this.maxImageCount = bundle.getInt("KEY_LIMIT_MAX_IMAGE", 9);
            this.minImageCount = bundle.getInt("KEY_LIMIT_MIN_IMAGE", 2);
            if (this.minImageCount > this.maxImageCount) {
                finish();
            }
            if (this.minImageCount < 1) {
                finish();
            }
        }


        gridViewImages = (RecyclerView) findViewById(R.id.gridViewImage);
        gridViewListAlbum = (RecyclerView) findViewById(R.id.gridViewListAlbum);
        txtTotalImage = findViewById(R.id.txtTotalImage);
        title = findViewById(R.id.title);
        btnDone = findViewById(R.id.btnDone);
        closeScreen = findViewById(R.id.closeScreen);
        // One query over all external images; with no selection and no sort order, the row order
        // is left to the provider.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "bucket_id", "bucket_display_name", "_id"};
        Cursor query = getContentResolver().query(uri, projection, null, null, null);
        ArrayList<Album> albumList = new ArrayList<>();

        if (query != null) {
            while (query.moveToNext()) {
                // The first row supplies the All Images entry: its cover is that row's path and
                // its count is the whole cursor's row count, so AlbumCountTask skips it.
                if (firstTimeAlbum) {
                    firstTimeAlbum = false;
                    int columnIndex = query.getColumnIndex("_data");
                    Album album = new Album();
                    album.bucketId = "";
                    album.bucketName = "All Images";
                    album.coverPath = query.getString(columnIndex);
                    album.photoCount = query.getCount();
                    albumList.add(album);
                }

                int bucketIdIndex = query.getColumnIndex("bucket_id");
                int bucketNameIndex = query.getColumnIndex("bucket_display_name");
                int dataIndex = query.getColumnIndex("_data");
                // Every row with a non-null bucket name adds an entry with count 0, so a bucket
                // holding n images adds n entries before the set step below.
                Album bucketAlbum = new Album();
                bucketAlbum.bucketId = query.getString(bucketIdIndex);
                bucketAlbum.bucketName = query.getString(bucketNameIndex);
                bucketAlbum.coverPath = query.getString(dataIndex);
                bucketAlbum.photoCount = 0;
                query.getString(query.getColumnIndexOrThrow("_id"));
                // Rows without a bucket name get no entry of their own, but they still count
                // toward the All Images total.
                if (bucketAlbum.bucketName != null) {

                    albumList.add(bucketAlbum);
                }
            }
            query.close();
            // Drop duplicate albums while keeping their order
            LinkedHashSet<Album> linkedHashSet = new LinkedHashSet<>(albumList.size());
            // Which entries count as duplicates depends on Album's equals and hashCode;
            // LinkedHashSet keeps the first occurrence in its original position.
            linkedHashSet.addAll(albumList);
            albumList = new ArrayList<>(linkedHashSet.size());
            Iterator<Album> iterator = linkedHashSet.iterator();
            while (iterator.hasNext()) {
                albumList.add(iterator.next());
            }
        }
        // If the query returned null, albums becomes an empty list and the adapter is bound with
        // nothing to show.
        albums = albumList;

        linearLayoutListItemSelect = (LinearLayout) findViewById(R.id.layoutListItemSelect);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

        // viewBind must run before AlbumCountTask starts, because that task's onPostExecute
        // refreshes albumAdapter only when it is not null.
        viewBind(savedInstanceState);

        // Counts arrive after the list is already bound, so bucket entries first carry a count of
        // 0.
        new AlbumCountTask().execute();

        btnDone.setOnClickListener(new PickSubmitListener(this));
        closeScreen.setOnClickListener(new CloseClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout adsbanner = findViewById(R.id.adsbanner);

        // The banner view is static and shared across screens. Once loaded, it is detached from
        // its previous parent first, because a View already in a parent cannot be added to
        // another. Until then each resume replaces the banner an earlier resume added here.
        if (!AdManager.bannerLoaded) {
            adsbanner.removeView(AdManager.bannerAdView);
            AdManager.bannerAdView = new AdView(this);
            AdRequest adRequest = AdHelper.buildAdRequest(AdManager.bannerAdView, AdManager.bannerId);
            AdManager.bannerAdView.setAdSize(AdSize.BANNER);
            adsbanner.addView(AdManager.bannerAdView);
            AdManager.bannerAdView.loadAd(adRequest);
            AdManager.bannerAdView.setAdListener(new BannerAdListener(this));
        } else if (AdManager.bannerAdView != null) {
            if (AdManager.bannerAdView.getParent() != null) {
                ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
            }
            adsbanner.addView(AdManager.bannerAdView);
        }
    }


    /**
     * Runs one bucket-filtered query per album entry off the main thread and writes each count
     * into the shared Album objects; onPostExecute then runs on the main thread to redraw the
     * list.
     */
    public class AlbumCountTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (albumAdapter != null) {
                albumAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media._ID};

            // Index 0 is the "All Images" entry, which already has its count
            for (int i = 1; i < albums.size(); i++) {
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_ID + " =?", new String[]{albums.get(i).bucketId}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                // A null or empty cursor leaves that entry's count at 0.
                if (cursor != null && cursor.getCount() > 0) {
                    Album album = albums.get(i);
                    album.photoCount = cursor.getCount();
                    albums.set(i, album);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }
    }


    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the enclosing activity; onPostExecute passes the task itself, not the activity, to
         * ImageClickListener2.
         */
        public final PickActivity pickActivity = PickActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so alImages is an empty list while
            // the query is in progress.
            alImages = new ArrayList<>();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("uvsssssss", new StringBuilder("onPostExecute: ").append(PickActivity.this.alImages.size()).toString());
            PickActivity activity = PickActivity.this;
            // A new adapter and a new three-column grid layout are created on every load,
            // replacing whatever album was shown before.
            activity.imageAdapter = new ImageAdapter(activity, activity.alImages, new ImageClickListener2(this));

            gridViewImages.setLayoutManager(new GridLayoutManager(PickActivity.this, 3));
            gridViewImages.setAdapter(PickActivity.this.imageAdapter);
        }

        @Override
        public Void doInBackground(Void... param) {

            // albumId is read here at run time, so it must be set before execute() is called.
            PickActivity activity = PickActivity.this;

            ArrayList<String> imagePaths = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media.DATA};
            // An empty albumId loads every image, and any other value loads only that bucket. Both
            // branches sort by modification date, newest first, to match the per-bucket counts. A
            // null cursor (no media provider) leaves the list empty.
            if (activity.albumId.equals("")) {
                Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    imagePaths.add(path);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                Cursor albumCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_ID + " =?", new String[]{activity.albumId}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                while (albumCursor != null && albumCursor.moveToNext()) {
                    String albumPath = albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    imagePaths.add(albumPath);
                }
                if (albumCursor != null) {
                    albumCursor.close();
                }
            }

            // Assigned once at the end, so alImages goes from the empty list to the full one in a
            // single step, and onPostExecute reads it on the main thread.
            activity.alImages = imagePaths;
            return null;
        }
    }


    private void viewBind(Bundle savedInstanceState) {
        // Guard so the adapter is never built on a null list.
        if (albums == null) {
            albums = new ArrayList<>();
        }
        Log.e("uvsss=", new StringBuilder("viewBind: ").append(albums.size()).toString());
        // The adapter receives the albums list whose Album objects AlbumCountTask later updates,
        // and that task's notifyDataSetChanged call redraws it.
        albumAdapter = new AlbumAdapter(this, albums, new AlbumClickListener(this));
        gridViewListAlbum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        gridViewListAlbum.setAdapter(albumAdapter);


    }

    /**
     * Reads only the list size, so it leaves the selection unchanged; for example, with three
     * selected paths the format string receives the integer 3.
     */
    public void updateImageCount() {
        // This shows the selected-image count through the text_images format string, so it must be
        // called after every change to alSelectedImages.
        txtTotalImage.setText(String.format(getResources().getString(R.string.text_images), alSelectedImages.size()));
    }

}
