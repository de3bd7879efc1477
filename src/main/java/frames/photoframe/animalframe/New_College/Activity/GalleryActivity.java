/*
 * Lists the device's images in a three-column grid and a folder list built from the media store,
 * with a shared banner ad. onCreate queries every image row once to build folders, whose first
 * entry is an "All Images" album with an empty bucket id and the total row count. It then attaches
 * the folder adapter and starts two background tasks. PhotoLoadTask loads the file paths of the
 * images matching selectedBucketId, newest first, into photoPaths and a new grid adapter, while
 * FolderCountTask writes per-folder counts into the shared folders list and refreshes the folder
 * adapter. Back first closes an open folder list.
 */
package frames.photoframe.animalframe.New_College.Activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.LinkedHashSet;

import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.Album;
import unnamed.AlbumAdapter;
import unnamed.BannerAdListener;
import unnamed.BaseActivity;
import unnamed.CloseClickListener;
import unnamed.FolderSelectListener;
import unnamed.FolderToggleListener;
import unnamed.ImageAdapter;

public class GalleryActivity extends BaseActivity {
    public ImageView arrowIcon;
    public ImageAdapter photoAdapter;
    public RecyclerView photoRecycler;
    public AlbumAdapter folderAdapter;
    public RecyclerView folderRecycler;
    public LinearLayout folderLayout;

    public TextView folderName;

    public ImageView closeButton;
    /**
     * Index 0 holds the "All Images" album whenever the media query returned a row;
     * FolderCountTask skips that index by position, so new entries must not be inserted before it.
     */
    public ArrayList<Album> folders = new ArrayList<>();
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Bucket id whose images the grid shows; the empty string stands for all images and matches
     * the id given to the "All Images" album.
     */
    public String selectedBucketId = "";

    /**
     * True until the first cursor row in onCreate builds the "All Images" album, so that album is
     * added only once.
     */
    public boolean allImagesPending = true;

    /**
     * Runs the media query off the main thread and swaps in a new grid adapter when done; as an
     * inner class it holds a reference to the activity.
     */
    public class PhotoLoadTask extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the query; the grid keeps its current adapter until
            // onPostExecute replaces it.
            photoPaths = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voids) {

            GalleryActivity activity = GalleryActivity.this;

            Uri contentUri;

            ArrayList<String> imageList = new ArrayList<>();
            String[] projection = {"_data"};
            // Newest modified image first, in both branches.
            String sortOrder = "date_modified DESC";
            Cursor imageCursor;
            // An empty id loads every image; otherwise only rows whose bucket_id matches the
            // selected folder are loaded. A null cursor (no media provider) loads none.
            if (activity.selectedBucketId.equals("")) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                imageCursor = activity.getContentResolver().query(contentUri, projection, null, null, sortOrder);
                while (imageCursor != null && imageCursor.moveToNext()) {
                    String data = imageCursor.getString(imageCursor.getColumnIndex("_data"));

                    imageList.add(data);
                }
                if (imageCursor != null) {
                    imageCursor.close();
                }
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                imageCursor = activity.getContentResolver().query(contentUri, projection, "bucket_id =?", new String[]{activity.selectedBucketId}, sortOrder);
                while (imageCursor != null && imageCursor.moveToNext()) {
                    String data = imageCursor.getString(imageCursor.getColumnIndex("_data"));

                    imageList.add(data);
                }
                if (imageCursor != null) {
                    imageCursor.close();
                }
            }
            // Publishes a fresh list instead of filling the one from onPreExecute; onPostExecute
            // reads it back on the main thread.
            activity.photoPaths = imageList;
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            Log.e("uvsssssss", new StringBuilder("onPostExecute: ").append(photoPaths.size()).toString());
            GalleryActivity activity = GalleryActivity.this;
            // A new adapter is built for each run, so the grid shows exactly the list this run
            // loaded.
            activity.photoAdapter = new ImageAdapter(activity, activity.photoPaths, null);
            activity.photoRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            activity.photoRecycler.setAdapter(activity.photoAdapter);
        }
    }

    public class FolderCountTask extends AsyncTask<Void, Void, Void> {

        // Fills in the photo count of every folder after the "All Images" entry.
        @Override
        public Void doInBackground(Void... voids) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {"_data", "bucket_id", "bucket_display_name", "_id"};
            Album album;

            // Starts at 1 because index 0 is the "All Images" album; an empty list runs no
            // queries.
            for (int i = 1; i < folders.size(); i++) {
                String[] selectionArgs = {folders.get(i).bucketId};
                Cursor cursor = getContentResolver().query(uri, projection, "bucket_id =?", selectionArgs, "date_modified DESC");
                // The count is the number of matching rows, e.g. a bucket with 12 images gets 12;
                // folders whose query returns no rows keep the 0 set in onCreate.
                if (cursor != null && cursor.getCount() > 0) {
                    album = folders.get(i);
                    album.photoCount = cursor.getCount();
                    folders.set(i, album);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            super.onPostExecute(voids);

            AlbumAdapter folderAdapter = GalleryActivity.this.folderAdapter;
            // Refreshing makes the adapter re-read the updated counts; a null adapter is skipped.
            if (folderAdapter != null) {
                folderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the folder list is open, back only closes it and resets the arrow, leaving the
        // activity open.
        if (folderRecycler.getVisibility() == View.VISIBLE) {
            folderRecycler.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.arrow_up);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        photoRecycler = findViewById(R.id.recycler_photos);
        folderRecycler = findViewById(R.id.recycler_folders);
        folderLayout = findViewById(R.id.lin_folder);
        arrowIcon = findViewById(R.id.directIcon);
        folderName = findViewById(R.id.folder);
        closeButton = findViewById(R.id.closeScreen);
        closeButton.setOnClickListener(new CloseClickListener(this));
        folderLayout.setOnClickListener(new FolderToggleListener(this));
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "bucket_id", "bucket_display_name", "_id"};

        // No sort order is given, so the "All Images" cover is whichever row the provider returns
        // first.
        Cursor query = getContentResolver().query(uri, projection, null, null, null);
        ArrayList<Album> temp = new ArrayList<>();
        Album album;
        if (query != null) {
            while (query.moveToNext()) {
                if (allImagesPending) {
                    allImagesPending = false;

                    int dataColumn = query.getColumnIndex("_data");

                    album = new Album();
                    album.bucketId = "";
                    album.bucketName = "All Images";
                    album.coverPath = query.getString(dataColumn);
                    // Total image count: getCount covers every row of this unfiltered query.
                    album.photoCount = query.getCount();
                    temp.add(album);

                }

                // Each row yields one folder entry, so before the set step two images in bucket A
                // and one in bucket B give All Images (count 3), A, A, B.
                int bucketIdColumn = query.getColumnIndex("bucket_id");
                int bucketNameColumn = query.getColumnIndex("bucket_display_name");
                int coverColumn = query.getColumnIndex("_data");

                Album folder = new Album();
                folder.bucketId = query.getString(bucketIdColumn);
                folder.bucketName = query.getString(bucketNameColumn);
                folder.coverPath = query.getString(coverColumn);
                // Counts start at 0 and are filled in later by FolderCountTask.
                folder.photoCount = 0;
                query.getString(query.getColumnIndexOrThrow("_id"));

                // Rows without a bucket name are left out of the folder list.
                if (folder.bucketName != null) {
                    temp.add(folder);
                }

            }
            query.close();

            // Drop duplicate folders while keeping their order.
            LinkedHashSet<Album> uniqueFolders = new LinkedHashSet<>(temp.size());
            uniqueFolders.addAll(temp);
            temp = new ArrayList<>(uniqueFolders.size());
            for (Album item : uniqueFolders) {
                temp.add(item);
            }
        }
        // When the query returns null, folders ends up empty and no "All Images" album exists.
        folders = temp;
        Log.e("uvsss=", new StringBuilder("viewBind: ").append(folders.size()).toString());

        folderAdapter = new AlbumAdapter(this, folders, new FolderSelectListener(this));
        folderRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        folderRecycler.setAdapter(folderAdapter);

        // Both tasks start only after folderAdapter is set, so FolderCountTask's onPostExecute
        // finds an adapter to refresh.
        new PhotoLoadTask().execute();
        new FolderCountTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        RelativeLayout adLayout = findViewById(R.id.adsbanner);

        // The banner view is shared statically. It is created and loaded once, then moved into
        // each new screen. Until it loads, each resume replaces the banner an earlier one added.
        if (!AdManager.bannerLoaded) {
            // Removes the banner an earlier resume added to this layout; the static field still
            // points at it until the next line replaces it.
            adLayout.removeView(AdManager.bannerAdView);

            AdRequest adRequest = AdHelper.buildAdRequest(AdManager.bannerAdView = new AdView(this), AdManager.bannerId);

            AdManager.bannerAdView.setAdSize(AdSize.BANNER);
            adLayout.addView(AdManager.bannerAdView);
            AdManager.bannerAdView.loadAd(adRequest);
            AdManager.bannerAdView.setAdListener(new BannerAdListener(this));
        } else if (AdManager.bannerAdView != null) {
            // A view may have only one parent; addView would throw IllegalStateException if the
            // banner were still attached to an earlier screen's layout.
            if (AdManager.bannerAdView.getParent() != null) {
                ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
            }
            adLayout.addView(AdManager.bannerAdView);
        }
    }
}
