package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;

import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;

import java.io.File;
import java.io.FileOutputStream;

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
        File dir = new File(Environment.getExternalStoragePublicDirectory("Download") + "/Wild Animal Photo Frames/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "PIP " + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            task.result = file.getAbsolutePath();
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
