/*
 * Logs the path and content URI when the media scanner finishes a file.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Media scan of the frame folder finished; only logged.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final AsyncTask<?, ?, ?> task;

    public MediaScanListener(AsyncTask<?, ?, ?> task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        // The URI is null when the scan failed, and it is logged as null.
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
