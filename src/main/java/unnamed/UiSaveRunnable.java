package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;

/**
 * Draws the PIP picture (photo, blur, frame and stickers) into a bitmap and writes it as a JPEG to
 * Download/Wild Animal Photo Frames/; the path goes to task.result.
 */
public class UiSaveRunnable implements Runnable {
    public final PIPActivity.SaveTask task;

    public UiSaveRunnable(PIPActivity.SaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        PIPActivity activity = task.activity;
        Bitmap bitmap = Bitmap.createBitmap(activity.rootView.getWidth(), activity.rootView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.rootView.draw(new Canvas(bitmap));
        task.result = CreationState.save(activity, bitmap);
    }
}
