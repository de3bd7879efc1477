package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/** The PIP frames (built-in and downloaded) and where downloaded frames are kept. */
public class FrameStore {
    public static ArrayList<FrameItem> frames = new ArrayList<>();
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    public static String framesPath;

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The id of the drawable with the given name, or 0 if there is none. */
    public static int resolveResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
