package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Picture sizes for the photo tools: the memory left for pictures, the largest side a picture may
 * have, and a decode that keeps to that side.
 */
public class ImageSizeUtils {
    /**
     * Measured once and kept until reset(), so one pick works with one value.
     */
    public static long availableMemory = 0;

    public static long getAvailableMemory() {
        if (availableMemory <= 0) {
            Runtime runtime = Runtime.getRuntime();
            availableMemory = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        }
        return availableMemory;
    }

    /**
     * The largest side for each of count pictures sharing maxSide, e.g. (1, 1500) gives 1500.
     */
    public static int getMaxSize(int count, float maxSide) {
        return (int) (maxSide / count);
    }

    public static void reset() {
        availableMemory = 0;
    }

    /**
     * Decodes the file with neither side above maxSize; null if it is no readable picture.
     */
    public static Bitmap decodeBitmap(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Halve while the picture is more than twice the limit, then scale the rest exactly.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1.0f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
