/*
 * Finds images in the device's media store whose file path contains a given directory string. It
 * returns their paths as ImageItem2 objects, in the reverse of the order the query returned them,
 * and logs each path. Any exception is printed and swallowed, so the caller always gets a list,
 * which may be empty.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

public class MediaFinder {


    public static ArrayList<String> folders = new ArrayList<>();
    public static String folderPath;
    public static String currentFolderPath = "";

    public static ArrayList<ImageItem2> findImages(String directory, Context c){
        ArrayList<ImageItem2> all_images = new ArrayList<ImageItem2>();
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_name, column_index_size;
        String absolutePathOfImage = null;

        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};

        // The pattern puts % on both sides, so the directory text matches anywhere in the path.
        // For example, "Camera" matches ".../DCIM/Camera/a.jpg" as well as any other path
        // containing that text, and a % or _ inside directory acts as a wildcard.
        String selection = MediaStore.Images.Media.DATA + " like ? ";
        String[] selectionArgs = {"%" + directory + "%"};
        // If the query returns null, moveToFirst throws NullPointerException, which is caught, and
        // an empty list is returned.
        cursor = c.getContentResolver().query(uri, projection, selection, selectionArgs, null);

        try {
            // With no rows, the do block still runs once. The read then throws, which is caught
            // before anything is added, so the result is empty.
            cursor.moveToFirst();

            do {
                ImageItem2 image_item2 = new ImageItem2();
                column_index_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                column_index_size = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

                absolutePathOfImage = cursor.getString(column_index_data);
                String absoluteName = cursor.getString(column_index_name);
                String absoluteSize = cursor.getString(column_index_size);

                image_item2.path = absolutePathOfImage;

                all_images.add(image_item2);

            }
            while (cursor.moveToNext());

            // The list is reversed only after every row is read. If a later row throws, the rows
            // read so far are returned in query order instead.
            ArrayList<ImageItem2> allImagesReverse = new ArrayList<ImageItem2>();


            for (int i=all_images.size() - 1; i>-1; i--) {
                allImagesReverse.add(all_images.get(i));
                Log.e("aaaa", "getAllImagesByFolder: "+all_images.get(i).path );
            }

            all_images = allImagesReverse;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed on every path, also when there are no rows or a row cannot be read.
            if (cursor != null) {
                cursor.close();
            }
        }


        return all_images;
    }


}
