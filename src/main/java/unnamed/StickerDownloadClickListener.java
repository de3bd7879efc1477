/*
 * Downloads a sticker image when its item is clicked. The file is saved under the app's data
 * directory and handed to the edit screen once decoded. The AsyncTask steps run in the order
 * onPreExecute, doInBackground, onPostExecute. The first and last run on the UI thread and swap
 * the item's download icon and progress bar. The work between them runs on a background thread.
 * The file path passes from the background step to the last step through the adapter's stickerFile
 * field.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import frames.photoframe.animalframe.New_College.Activity.EditActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class StickerDownloadClickListener implements View.OnClickListener {
    public final StickerListAdapter adapter;
    public final StickerListAdapter.ViewHolder viewHolder;
    public final StickerItem sticker;


    public StickerDownloadClickListener(StickerListAdapter adapter, StickerListAdapter.ViewHolder viewHolder, StickerItem sticker) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {

        // AsyncTask.execute must be called on the UI thread. A new task is built on each click,
        // since an AsyncTask instance can run only once.
        new ImageDownloadTask().execute(sticker.url);
    }

    /**
     * Inner class, so it reads the enclosing listener's adapter, viewHolder and sticker.
     */
    public class ImageDownloadTask extends AsyncTask<String, Integer, String> {
        @Override
        public String doInBackground(String... str) {
            String url_path = str[0];
            Log.i("Info: path", url_path);
            String path;
            File dirFile;
            File imgFile;

            try {
                URL url = new URL(url_path);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength returns -1 when the server sends no length.
                int file_length = connection.getContentLength();


                // Takes the text between the last '/' and the last '.' of the URL. For
                // ".../stickers/cat.png" this gives "cat".
                String imageNameFromUrl = sticker.url.substring(sticker.url.lastIndexOf('/') + 1
                        , sticker.url.lastIndexOf('.'));
                Log.e("10", "onBindViewHolder: " + imageNameFromUrl);

                // Files go into a "stickers" folder under the app's private data directory.
                dirFile = new File(adapter.context.getApplicationInfo().dataDir + "/" + "stickers");
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                dirFile.mkdirs();
                Log.e("100", "onBindViewHolder: " + dirFile);
                // The image is always saved with a .jpg suffix, whatever the URL's own extension.
                // For "cat" the path is ".../stickers/cat.jpg".
                path = dirFile.getAbsolutePath() + "/" + imageNameFromUrl + ".jpg";
                Log.e("1000", "onBindViewHolder: " + path);
                imgFile = new File(path);
                if (!imgFile.exists()) {
                    dirFile.mkdirs();
                }
                // Stored on the adapter so that onPostExecute can find the file after this
                // background step ends.
                adapter.stickerFile = new File(path);

                File myNewFile = new File(String.valueOf(adapter.stickerFile));
                Log.e("1000", "onBindViewHolder: " + myNewFile);
                // An earlier copy with the same name is deleted, so the new download replaces it.
                if (myNewFile.exists()) {
                    Log.v("in if condition", "file is alredy exist");
                    myNewFile.delete();
                } else {
                    Log.v("file is created in card", "new  dir");
                }

                // The URL is opened a second time to read the data. The first connection only
                // supplied the content length. Both streams are closed however the copy ends.
                try (OutputStream output = new FileOutputStream(myNewFile);
                     InputStream input = new BufferedInputStream(url.openStream(), 8192)) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                        // The percentage comes from the bytes copied so far. With 512 of 2048
                        // bytes written, 512 * 100 / 2048 = 25.
                        int progress = (int) total * 100 / file_length;
                        publishProgress(progress);
                        Log.i("Info", "Progress: " + progress);
                    }
                }
                Log.i("Info", "file_length: " + file_length);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // A failed connection, read or write returns null above instead.
            return "Download complete.";
        }

        @Override
        public void onPostExecute(String result) {
            // The item shows its download icon again, whether or not the download succeeded.
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.downloadIcon.setVisibility(View.VISIBLE);
            if (result == null) {
                return;
            }
            // Decodes the downloaded file at stickerFile's path. adapter.listener must be an
            // EditActivity.
            adapter.stickerBitmap = adapter.decodeBitmap(adapter.stickerFile.getAbsolutePath());
            BitmapDrawable bitmapDrawable = new BitmapDrawable(adapter.context.getResources()
                    , adapter.stickerBitmap);

            ((EditActivity) adapter.listener).addStickerBitmap(adapter.stickerBitmap);
            Log.e("aaaaaaa", "onPostExecute: " + bitmapDrawable);
        }

        @Override
        public void onPreExecute() {

            // Runs on the UI thread before the download starts.
            viewHolder.downloadIcon.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // The reported percentages are not shown anywhere. The progress bar only marks that a
            // download is running.
            super.onProgressUpdate(values);
        }
    }

}
