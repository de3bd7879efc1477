package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the end of the media scan of the frame download folder.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final WallpaperAdapter.DownloadTask task;

    public ScanCompletedListener(WallpaperAdapter.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ": " + uri);
    }
}
