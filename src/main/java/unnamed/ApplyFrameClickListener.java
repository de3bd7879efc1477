/*
 * Closes the dialog, then builds the file from the task's folder and the name kept in the static
 * DownloadTask.name. It decodes that file and shows it in the editor's main image view. The file
 * and bitmap are also stored in WallpaperAdapter's shared static fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.view.View;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;

import java.io.File;

/**
 * "Apply now" after a frame download: the downloaded frame replaces the editor's frame.
 */
public class ApplyFrameClickListener implements View.OnClickListener {

    public final WallpaperAdapter.DownloadTask task;
    public final AlertDialog dialog;

    public ApplyFrameClickListener(WallpaperAdapter.DownloadTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The name is a static field shared by every DownloadTask, so only the folder comes from
        // this task.
        WallpaperAdapter.currentFile = new File(task.dir, WallpaperAdapter.DownloadTask.name);
        WallpaperAdapter.currentBitmap = BitmapFactory.decodeFile(WallpaperAdapter.currentFile.getAbsolutePath());
        EditActivity_1.mainImageView.setImageBitmap(WallpaperAdapter.currentBitmap);
    }
}
