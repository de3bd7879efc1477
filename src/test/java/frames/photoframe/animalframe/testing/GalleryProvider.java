/*
 * Backs the media authority with an in-memory SQLite table, so tests can add pictures and the app
 * can query, insert, update and delete image rows. addPhoto draws a solid image to disk and then
 * goes through insert. insert fills the derived columns from the file and stamps them with a
 * counter that rises on each insert. It also registers stream suppliers with the shadow content
 * resolver, so reading or writing a row's URI reaches its file. query, update and delete share
 * where() and args(), which narrow a single-row URI to its id.
 */
package frames.photoframe.animalframe.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's gallery for tests: a ContentProvider for the media authority whose image rows (the MediaStore
 * columns the app asks for) point at picture files the test writes.
 * {@code GalleryProvider gallery = GalleryProvider.install(); File photo = gallery.addPhoto("DCIM/Camera", "a.jpg");}
 */
public class GalleryProvider extends ContentProvider {
    /**
     * Created in onCreate, which runs during setupContentProvider, so it exists before addPhoto is
     * called.
     */
    private SQLiteDatabase db;
    /**
     * Rises by one per insert and gives each row distinct date columns. It also names files for
     * rows inserted without a path. Example: after one addPhoto, the next such insert is named
     * 1700000002.jpg.
     */
    private long clock = 1_700_000_000L;

    /** Registers the gallery (empty) and mounts the external storage; Glide starts anew on this test's app. */
    public static GalleryProvider install() {
        Glide.tearDown();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered under MediaStore.AUTHORITY, so content-resolver calls for media URIs reach
        // this provider.
        return Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
    }

    /** Writes a small picture (.jpg or .png) to folder (under the external storage) and adds its row, newest. */
    public File addPhoto(String folder, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        // mkdirs does nothing for an existing folder, so repeated adds to one folder work.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics paint = image.getGraphics();
        // The fill colour comes from the name's hash, so different names usually give different
        // pixels.
        paint.setColor(new Color(name.hashCode()));
        paint.fillRect(0, 0, 64, 48);
        // The format follows the extension: .png writes PNG, and any other name writes JPEG.
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        // Goes through insert so the row gets the same derived columns as an app insert. DATA is
        // already set, so no Pictures path is made.
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database, so each install starts empty and nothing
        // carries over between tests.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, _size INTEGER, width INTEGER, height INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The caller's projection, selection and sort order pass to SQLite unchanged, apart from
        // the id filter.
        return db.query("images", projection, where(uri, selection), args(uri, args), null, null, sortOrder);
    }

    /** A row the app inserts without a file gets one in Pictures; the rest is filled in from the file path. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy, so the filled-in columns are not added to the caller's values.
        ContentValues row = new ContentValues(values);
        // Incremented before use, so the first insert uses 1700000001.
        clock++;
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            row.put(MediaStore.MediaColumns.DATA, new File(pictures, clock + ".jpg").getPath());
        }
        File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        File parent = file.getParentFile();
        row.put("_display_name", file.getName());
        // Read at insert time: a file not yet written gives 0.
        row.put("_size", file.length());
        // Hashes the lowercased parent path, so files in one folder share a bucket whatever the
        // letter case.
        row.put("bucket_id", parent.toString().toLowerCase().hashCode());
        row.put("bucket_display_name", parent.getName());
        // A mime type the caller gives is kept; otherwise it follows the file's extension.
        if (!row.containsKey("mime_type")) row.put("mime_type", file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        row.put("datetaken", clock * 1000);
        row.put("date_added", clock);
        row.put("date_modified", clock);
        // The new row id is appended to the external images URI, whatever uri was passed in.
        // db.insert returns -1 if the insert fails.
        Uri rowUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, row));
        // The row's file through openInputStream/openOutputStream (a ParcelFileDescriptor cannot close on this JVM).
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        // The suppliers open the file only when a stream is requested. A row inserted before its
        // file exists can therefore still be written through its URI.
        resolver.registerInputStreamSupplier(rowUri, () -> open(() -> new FileInputStream(file)));
        resolver.registerOutputStreamSupplier(rowUri, () -> open(() -> new FileOutputStream(file)));
        return rowUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Values are written as given; the derived columns are not recomputed.
        return db.update("images", values, where(uri, selection), args(uri, args));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Removes only the row; the file on disk stays.
        return db.delete("images", where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    private interface Opener<T> {
        T open() throws IOException;
    }

    /**
     * Rethrows IOException as UncheckedIOException, so file openers fit the resolver's supplier
     * lambdas, which cannot throw checked exceptions.
     */
    private static <T> T open(Opener<T> opener) {
        try {
            return opener.open();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // content://media/external/images/media/<id> names one row.
    private static boolean oneRow(Uri uri) {
        // Only an all-digit last segment counts, so the collection URI is not taken as one row.
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        if (!oneRow(uri)) return selection;
        // The caller's selection is put in parentheses so an OR inside it cannot bypass the id
        // filter. Example: a = ? OR b = ? on row 5 becomes (a = ? OR b = ?) AND _id = ?, with 5 as
        // the last argument.
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] args(Uri uri, String[] args) {
        if (!oneRow(uri)) return args;
        // The id goes last to match the _id placeholder that where() appends at the end. With null
        // args, it is the only argument.
        String[] all = new String[args == null ? 1 : args.length + 1];
        if (args != null) System.arraycopy(args, 0, all, 0, args.length);
        all[all.length - 1] = uri.getLastPathSegment();
        return all;
    }
}
