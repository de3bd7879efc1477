/*
 * Tests the screen shown after a picture is saved: its preview, direct and chooser sharing,
 * deletion, navigation and the rating prompt. Before each test, savePicture() does four things: it
 * writes a picture into the test gallery, puts its path in CropState.filePath, sets the rating
 * flag so no prompt appears, and marks the network online. mediaRows() queries the GalleryProvider
 * by file path, so the delete test checks the media row as well as the file. Each open() builds a
 * new activity, which lets the rating test see whether the prompt appears again.
 */
package frames.photoframe.animalframe.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Splesh.StartPage;
import frames.photoframe.animalframe.testing.GalleryProvider;
import frames.photoframe.animalframe.testing.ServerRule;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CropState;
import unnamed.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    GalleryProvider gallery;
    File saved;

    @Before
    public void savePicture() throws Exception {
        gallery = GalleryProvider.install();
        // public folders under the storage root, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The folder and file name are what the share intents must carry at the end of their
        // paths.
        saved = gallery.addPhoto(Environment.DIRECTORY_DOWNLOADS + "/Wild Animal Photo Frames", "Animal 1700000000000.jpg");
        CropState.filePath = saved.getPath();
        // With RateAllow true no rating dialog opens, so the other tests' getLatestDialog returns
        // their own dialogs.
        rated(true);
        ServerRule.setOnline(true);
    }

    static void rated(boolean rated) {
        // commit writes synchronously, so the activity built next reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("RatingApps", Context.MODE_PRIVATE).edit().putBoolean("RateAllow", rated).commit();
    }

    Share_activity open() {
        return Robolectric.buildActivity(Share_activity.class).setup().get();
    }

    /**
     * Counts rows whose _data equals the file path; try-with-resources closes the cursor.
     */
    int mediaRows(File file) {
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data = ?", new String[]{file.getPath()}, null)) {
            return rows.getCount();
        }
    }

    @Test
    public void showsTheSavedPictureAndPreviewsItFullScreen() {
        Share_activity share = open();
        assertEquals(saved.getPath(), ((TextView) share.findViewById(R.id.image_path)).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.imgShare)).getDrawable());

        share.findViewById(R.id.preview1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The full-screen image loads later, so the test polls until the dialog's image view has a
        // drawable.
        ServerRule.waitFor(() -> ((ImageView) preview.findViewById(R.id.creation_image_show)).getDrawable() != null);
        preview.findViewById(R.id.close).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void sendsToAnInstalledAppOrSaysItIsNotInstalled() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Only this package is installed, so its button sends directly while the second app's
        // button reports that app missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        Share_activity share = open();

        share.findViewById(R.id.btnWhatsApp).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI whose authority is the app's package name, and its path
        // keeps the saved folder and file name.
        assertEquals(share.getPackageName(), stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Wild Animal Photo Frames/Animal 1700000000000.jpg"));

        share.findViewById(R.id.btnInstagram).performClick();
        // With that package absent nothing starts, and only the toast reports it.
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThroughTheChooser() {
        Share_activity share = open();
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri copy = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Unlike the direct send, the chooser's stream uses the media authority, which the
        // GalleryProvider installed in setup serves.
        assertEquals(MediaStore.AUTHORITY, copy.getAuthority());
    }

    @Test
    public void deleteAsksThenRemovesThePictureOrKeepsIt() {
        Share_activity share = open();
        share.findViewById(R.id.delete).performClick();
        // The negative button keeps the file and its media row, and the screen stays open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs work the button queued on the main thread before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(saved.exists());
        assertEquals(1, mediaRows(saved));
        assertFalse(share.isFinishing());

        share.findViewById(R.id.delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button removes the file and its row, then finishes the screen.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(saved.exists());
        assertEquals(0, mediaRows(saved));
        assertTrue(share.isFinishing());
    }

    @Test
    public void goesHomeOrToMyCreations() {
        Share_activity share = open();
        share.findViewById(R.id.home_button).performClick();
        assertEquals(StartPage.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        // Offline, the home button starts nothing and shows the connection toast instead.
        ServerRule.setOnline(false);
        share.findViewById(R.id.home_button).performClick();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());

        // My-creations still opens while offline and finishes the share screen.
        share.findViewById(R.id.btnMyMoment).performClick();
        assertEquals(Creation_Activity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void asksForARatingUntilRatedOrDeclined() {
        // Cleared before open() so the prompt shows during setup.
        rated(false);
        Share_activity share = open();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
        // Rate opens the store listing as a web link and dismisses the prompt.
        rating.findViewById(R.id.btn_rate).performClick();
        Intent store = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=frames.photoframe.animalframe", store.getDataString());
        assertFalse(rating.isShowing());

        // Cleared again so the second screen shows the prompt whatever the rate click stored.
        rated(false);
        open();
        rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.btn_no_thanks).performClick();
        assertFalse(rating.isShowing());

        // After no thanks, a third screen shows no new dialog, so the latest dialog is still the
        // one that was dismissed.
        open();
        assertSame(rating, ShadowDialog.getLatestDialog());
    }
}
