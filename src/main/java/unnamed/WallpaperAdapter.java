/*
 * Shows wallpaper thumbnails in a RecyclerView and downloads the full image for the selected row
 * into the app's files directory. The adapter and DownloadTask share state through static fields:
 * the constructor sets activity and items, onBindViewHolder updates currentUrl, currentFileName
 * and saveDirectory, and DownloadTask reads selectedIndex to find the row's view through
 * EditActivity_1.layoutManager. A row's download icon is hidden when a file named after the URL's
 * last path segment already exists in the "Love Photo Frame" folder. DownloadTask swaps that icon
 * for a progress wheel, streams the file, then restores the row and opens a dialog on success.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;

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
import java.util.Date;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {

    /**
     * Static, so each new adapter replaces these values for all code that reads them, DownloadTask
     * included.
     */
    public static Activity activity;
    public static List<Wallpaper> items;
    public static String saveDirectory;
    public View view;
    /**
     * Adapter position that DownloadTask uses to find the row's view and the thumbnail URL for its
     * dialog.
     */
    public static int selectedIndex;
    public LayoutInflater inflater;

    public WallpaperAdapter(Activity activity, List<Wallpaper> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WallpaperViewHolder wallpaperViewholder = (WallpaperViewHolder) holder;
        // Each row gets fresh click listeners that carry its position.
        Glide.with(activity).load(items.get(position).thumbUrl).into(wallpaperViewholder.thumbnail);
        wallpaperViewholder.thumbnail.setOnClickListener(new ThumbClickListener(this, position));
        wallpaperViewholder.downloadIndicator.setOnClickListener(new DownloadClickListener(this, position));
        try {
            // Example: a downloadUrl ending in "/img/f1.jpg" gives currentFileName "f1.jpg"; a URL
            // with no slash keeps the whole string, since lastIndexOf returns -1.
            currentUrl = items.get(position).downloadUrl;
            currentFileName = currentUrl.substring(currentUrl.lastIndexOf("/") + 1);
        } catch (Exception ex) {
        }
        try {
            // Same folder that DownloadTask writes to, so a finished download hides the icon on
            // the next bind.
            saveDirectory = activity.getFilesDir().getAbsolutePath()+"/Love Photo Frame/";
            File f = new File(saveDirectory,currentFileName);

            if (f.exists()) {
                wallpaperViewholder.downloadIndicator.setVisibility(View.GONE);
                Log.e("aa=",position+"  downloade ");
            } else {
                wallpaperViewholder.downloadIndicator.setVisibility(View.VISIBLE);
                Log.e("aa=",position+" not donloded ");
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        view = inflater.inflate(R.layout.horcategories, parent, false);
        WallpaperViewHolder avh = new WallpaperViewHolder(view);
        return avh;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ImageView downloadIndicator;

        /**
         * Only thumbnail and downloadIndicator are kept; DownloadTask looks up the progress views
         * again from the row view.
         */
        public WallpaperViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.img_thumb);
            TextView textViewDownloadProgress = (TextView) view.findViewById(R.id.text_view_wallpaper_activity_download_progress);
            CardView cardView = (CardView) view.findViewById(R.id.card);
            RelativeLayout relativeLayoutDownloadProgress = (RelativeLayout) view.findViewById(R.id.linear_layout_wallpapar_activity_download_progress);
            ProgressWheel progressWheelDownload = (ProgressWheel) view.findViewById(R.id.progress_wheel_wallpaper_activity_download_progress);
            downloadIndicator = (ImageView) view.findViewById(R.id.linear_layout_wallpaper_activity_download);

        }
    }

    public static class DownloadTask extends AsyncTask<String, String, String> {

        /**
         * Static fields are shared by every DownloadTask, so onPostExecute uses the indicator
         * found by the latest onPreExecute.
         */
        public static View downloadInfoIndicatorLayout;
        public RelativeLayout downloadProgressLayout;
        public static ProgressWheel progressWheel;
        public TextView progressText;
        public static String name;
        public String dir;
        /**
         * "-100" cannot match any reported percentage, so the first progress update is always
         * applied.
         */
        public String currentValue="-100";
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The row is found through the layout manager at selectedIndex, so it has to be laid
            // out when the task starts.
            View view = EditActivity_1.layoutManager.findViewByPosition(selectedIndex);
            Log.e("jjj","error "+selectedIndex);
            try {
                downloadInfoIndicatorLayout = (View) view.findViewById(R.id.linear_layout_wallpaper_activity_download);
                downloadInfoIndicatorLayout.setVisibility(View.GONE);
            } catch (NullPointerException ex) {

            }
            progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel_wallpaper_activity_download_progress);
            downloadProgressLayout = (RelativeLayout) view.findViewById(R.id.linear_layout_wallpapar_activity_download_progress);
            downloadProgressLayout.setVisibility(View.VISIBLE);
            progressText = (TextView) view.findViewById(R.id.text_view_wallpaper_activity_download_progress);
            System.out.println("pos=="+selectedIndex);
        }

        @Override
        public String doInBackground(String... url) {
            // Kept unless the download finishes; onPostExecute tells success from failure by the
            // result's prefix.
            String result = "Something went wrong";

            InputStream input = null;
            OutputStream output = null;
            try {
                URL u = new URL(url[0]);
                int fileLength;
                long total = 0;
                URLConnection conn = u.openConnection();
                conn.connect();
                fileLength = conn.getContentLength();
                input = new BufferedInputStream(u.openStream(), 8192);
                SimpleDateFormat sm = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
                String filename = sm.format(new Date());
                // Same last-segment rule as currentFileName, so onBindViewHolder finds the saved
                // file under that name.
                name = url[0].substring(url[0].lastIndexOf('/') + 1, url[0].length());


                dir = activity.getFilesDir().getAbsolutePath()+"/Love Photo Frame/";
                File f = new File(dir);
                // mkdirs creates the folder and any missing parents on the first download.
                if (!f.exists()) {
                    f.mkdirs();
                }
                MediaScannerConnection.scanFile(activity, new String[]{f.toString()}, null, new MediaScanListener(this));
                output = new FileOutputStream(dir + name);
                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Example: 2048 of 8192 bytes read gives 25. total is a long, so total * 100
                    // does not overflow for large files. With no length reported no progress is shown.
                    if (fileLength > 0) {
                        publishProgress("" + (int) ((total * 100) / fileLength));
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                result = "Downloaded at: " + dir + name;

            } catch (Exception e) {
                // A broken download keeps no part of the file, which would hide the row's download icon.
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                        new File(dir + name).delete();
                    }
                } catch (Exception ignored) {
                }
            }
            return result;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            try {

                if (!progress[0].equals(currentValue)) {
                    currentValue = progress[0];
                    // Example: "25" becomes 0.25, since the wheel takes a fraction while the text
                    // shows the percentage.
                    float current = Float.parseFloat(progress[0]);
                    Log.v("download", progress[0] + "%");
                    progressWheel.setProgress(current / 100);

                    progressText.setText(progress[0] + "%");
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(String result) {
            // The progress layout is hidden; the icon comes back and no dialog is shown when the
            // download failed.
            boolean downloaded = result.startsWith("Downloaded at: ");
            downloadInfoIndicatorLayout.setVisibility(downloaded ? View.GONE : View.VISIBLE);
            downloadProgressLayout.setVisibility(View.GONE);


            try {
                // The dialog is built only after a download and while the activity is not finishing.
                if (downloaded && !activity.isFinishing()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                    builder1.setCancelable(false);
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialog_download, null);
                    builder1.setView(layout);
                    final AlertDialog dialog = builder1.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    View decorView = window.getDecorView();
                    decorView.setBackgroundColor(Color.TRANSPARENT);
                    Button applyButton = (Button) layout.findViewById(R.id.btn_applaynow);
                    ImageView thumb = (ImageView) layout.findViewById(R.id.thumb);
                    if (!activity.isFinishing()) {
                        // The dialog shows the thumbnail of the item at selectedIndex.
                        Glide.with(activity).load(items.get(selectedIndex).thumbUrl).into(thumb);
                    }
                    applyButton.setOnClickListener(new ApplyFrameClickListener(this, dialog));
                    // Notifies EditActivity_1.frameAdapter that its data changed, so its rows bind
                    // again.
                    EditActivity_1.frameAdapter.notifyDataSetChanged();
                }
            } catch (Exception ex) {
                Log.e("", "" + ex.getMessage());
            }
        }

    }

    public static String currentFileName;
    public static String currentUrl;
    public static Bitmap currentBitmap;
    public static File currentFile;
}
