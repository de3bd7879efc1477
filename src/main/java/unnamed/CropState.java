package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

/**
 * What the screens hand each other: the picture being framed, the saved picture, the creations
 * list, the editor's frame strip, and the server addresses of the frame lists.
 */
public class CropState {
    public static final String baseUrl = "http://www.appdata.example/appdata/frames.php";
    public static final String framesUrl = "http://www.appdata.example/appdata/frame_strip.php";

    public static Bitmap croppedBitmap;
    public static Bitmap savedBitmap;
    public static Uri savedUri;
    public static String filePath;
    public static String imagePath;
    public static boolean fromGallery;
    public static ArrayList<Wallpaper> frameList = new ArrayList<>();
    public static ArrayList<MediaItem> mediaItems = new ArrayList<>();
}
