package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import frames.photoframe.animalframe.NewData.SubCategoriesActivity;

/**
 * Media scan of the frame folder finished; only logged.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SubCategoriesActivity.ItemAdapter.DownloadTask task;

    public MediaScanListener(SubCategoriesActivity.ItemAdapter.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
