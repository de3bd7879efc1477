/*
 * Runs after the save task and either reports a failed save or opens the share screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;
import frames.photoframe.animalframe.creation.Share_activity;

/**
 * After the save: hands the saved file to the share screen and opens it.
 */
public class PostSaveRunnable implements Runnable {
    public final PIPActivity.SaveTask task;

    public PostSaveRunnable(PIPActivity.SaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        PIPActivity activity = task.activity;
        // A null result means no file was saved, so the share screen is not opened.
        if (task.result == null) {
            Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The share screen gets the path through CropState.filePath, not through the intent, so
        // the path must be set before the start.
        CropState.filePath = task.result;
        activity.startActivity(new Intent(activity, Share_activity.class));
    }
}
