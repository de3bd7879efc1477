package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/** The creations timeline: its screen, the day labels newest first, and each day's pictures. */
public class CreationState {
    public static Activity activity;
    public static HashMap<String, ArrayList<MediaItem>> itemsByDate;
    public static ArrayList<String> dates;

    /** Saves a tool's picture as a JPEG into the creations folder, has it scanned, and returns its path. */
    public static String save(Context context, Bitmap bitmap) {
        String folder = Environment.getExternalStoragePublicDirectory("Download") + "/Wild Animal Photo Frames/";
        new File(folder).mkdirs();
        File file = new File(folder + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }
}
