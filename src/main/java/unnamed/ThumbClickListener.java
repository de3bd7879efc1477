/*
 * Handles a tap on a frame thumbnail by deriving the frame's local file from its download URL. If
 * that file exists, the frame is applied at once; otherwise the tap is passed to
 * DownloadClickListener. The state it reads and writes is held in static fields of
 * WallpaperAdapter and EditActivity_1.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;

import java.io.File;

/**
 * A tap on a frame of the editor's strip: a frame already downloaded replaces the editor's frame,
 * any other is downloaded first.
 */
public class ThumbClickListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;
    public final int position;

    public ThumbClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = WallpaperAdapter.items.get(position).downloadUrl;
        // The file name is the URL text after its last slash, for example
        // ".../frames/bear/bear_2.png" gives bear_2.png under the app's files folder. A URL
        // without a slash keeps its whole text as the name.
        File file = new File(WallpaperAdapter.activity.getFilesDir().getAbsolutePath() + "/Love Photo Frame/", url.substring(url.lastIndexOf("/") + 1));
        if (file.exists()) {
            WallpaperAdapter.currentFile = file;
            WallpaperAdapter.currentBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            EditActivity_1.mainImageView.setImageBitmap(WallpaperAdapter.currentBitmap);
        } else {
            // The same view is passed on, so the download runs as if its own button had been
            // tapped.
            new DownloadClickListener(adapter, position).onClick(v);
        }
    }
}
