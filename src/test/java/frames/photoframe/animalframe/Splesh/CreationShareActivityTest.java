/*
 * Tests CreationShareActivity, the screen for one saved creation with share, delete and
 * set-wallpaper buttons. Before each test a picture is added to the fake gallery under
 * Download/Wild Animal Photo Frames, and its path goes into CropState.imagePath before the
 * activity is built. Media scanning and the wallpaper service are replaced by small shadows, so
 * the share intent and the bitmap handed over as wallpaper can be checked directly.
 */
package frames.photoframe.animalframe.Splesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Creation_Activity;
import frames.photoframe.animalframe.testing.GalleryProvider;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CropState;

@RunWith(RobolectricTestRunner.class)
public class CreationShareActivityTest {
    File saved;
    CreationShareActivity creation;

    @Before
    public void openACreation() throws Exception {
        GalleryProvider gallery = GalleryProvider.install();
        // public folders under the storage root, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        saved = gallery.addPhoto(Environment.DIRECTORY_DOWNLOADS + "/Wild Animal Photo Frames", "Animal 1700000000000.jpg");
        // The screen reads the picture's path from this static, so it must be set before the
        // activity is built.
        CropState.imagePath = saved.getPath();
        creation = Robolectric.buildActivity(CreationShareActivity.class).setup().get();
    }

    /**
     * Counts media store rows whose _data column equals the picture's path, so deletion can be
     * checked in the provider as well as on disk.
     */
    int mediaRows() {
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data = ?", new String[]{saved.getPath()}, null)) {
            return rows.getCount();
        }
    }

    /** The media scanner, answering with the picture's media store URI. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        static final Uri SCANNED = Uri.parse("content://media/external/images/media/1");

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Answers at once, on the calling thread, with a fixed content URI. The share intent
            // is therefore started within the click, and its stream can be compared to SCANNED.
            callback.onScanCompleted(paths[0], SCANNED);
        }
    }

    @Test
    @Config(shadows = Scanner.class)
    public void sharesTheScannedPictureThroughTheChooser() {
        creation.findViewById(R.id.Share).performClick();
        Intent chooser = shadowOf(creation).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Scanner.SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesThePictureOrKeepsIt() {
        creation.findViewById(R.id.img_delete).performClick();
        // Cancel first: the file stays and the screen keeps running. The same button is then
        // tapped again to confirm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work posted by the dialog button run before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(saved.exists());
        assertFalse(creation.isFinishing());

        creation.findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(saved.exists());
        // Confirming must remove both the file and its media store row, then go to
        // Creation_Activity and finish.
        assertEquals(0, mediaRows());
        assertEquals(Creation_Activity.class.getName(), shadowOf(creation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creation.isFinishing());
    }

    /** The phone's wallpaper service (Robolectric's own cannot load on this SDK): keeps the picture set. */
    @Implements(WallpaperManager.class)
    public static class WallpaperService {
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            // Keeps the bitmap for the test and returns 1 as the wallpaper id.
            wallpaper = fullImage;
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperService.class)
    public void setsThePictureAsWallpaper() {
        // The field is static, so it is cleared first; a bitmap left by an earlier test then
        // cannot satisfy the width check.
        WallpaperService.wallpaper = null;
        creation.findViewById(R.id.img_setWallpeper).performClick();
        assertEquals("Set Wallpaper SuccessFully", ShadowToast.getTextOfLatestToast());
        assertEquals(64, WallpaperService.wallpaper.getWidth());
    }
}
