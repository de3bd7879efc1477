package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Called when the media scanner has indexed the creation: shares it through the system chooser
 * with the media store URI the scan returned.
 */
public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;
    public final Context context;

    public ShareScanListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
