package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.MediaStore;

import frames.photoframe.animalframe.Splesh.CreationShareActivity;

import java.io.File;

/**
 * "Yes" of the delete question: removes the shown picture from storage and from the media store.
 * The creation screen deletes CropState.imagePath with its own helpers and goes back to the list;
 * the share screen deletes CropState.filePath and closes.
 */
public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ConfirmDeleteListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity instanceof CreationShareActivity) {
            ((CreationShareActivity) activity).deleteRecursively(new File(CropState.imagePath));
            activity.onBackPressed();
            return;
        }
        File file = new File(CropState.filePath);
        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", new String[]{file.getAbsolutePath()});
        file.delete();
        activity.finish();
    }
}
