/*
 * Robolectric tests that drive EditActivity_1 against the test data server started by ServerRule.
 * Before each test, a frame is copied from that server into the app's frames folder, and a 100 by
 * 100 grey photo is set as the cropped bitmap. Both sit in static fields the editor reads when it
 * opens. Small helpers open the editor, read the bitmap an ImageView shows, lay out a list to
 * reach one of its rows, and send touch events. The tests cover frame display, dragging,
 * brightness, frame downloads, the gallery crop round trip, text stickers, saving, save refusals
 * and leaving.
 */
package frames.photoframe.animalframe.All_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import frames.photoframe.animalframe.NewData.SubCategoriesActivity;
import frames.photoframe.animalframe.New_Gallery.CollageGalleryActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Sticker.Frame_insta_activity;
import frames.photoframe.animalframe.creation.Share_activity;
import frames.photoframe.animalframe.testing.GalleryProvider;
import frames.photoframe.animalframe.testing.ServerRule;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CropState;
import unnamed.MediaFinder;
import unnamed.WallpaperAdapter;

/**
 * Native graphics makes bitmap pixels, decoding and sameAs work on real values, which the pixel
 * and size assertions need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivity_1Test {
    /**
     * Base of the files the test server serves. Frames lie under frames/<category>/<name>.
     */
    static final String FILES = "http://www.appdata.example/appdata/files/";
    /**
     * Before each test, the rule starts the server once per JVM and puts the device online.
     */
    @Rule public final ServerRule server = new ServerRule();
    File frames;
    Bitmap photo;

    // The editor is opened as the frame's "done" tap leaves things: the frame downloaded from the server
    // into the frames folder, and the photo the gallery cropped.
    @Before
    public void downloadedFrameAndCroppedPhoto() throws Exception {
        // Storage starts mounted so saving can work. One refusal test unmounts it and mounts it
        // again.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder the frame strip and ThumbClickListener look in: the app's files folder plus
        // "Love Photo Frame".
        frames = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Love Photo Frame");
        frames.mkdirs();
        File frame = new File(frames, "lion_1.png");
        try (InputStream in = new URL(FILES + "frames/lion/lion_1.png").openStream()) {
            Files.copy(in, frame.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Static hand-off the editor reads on create as the frame to show.
        SubCategoriesActivity.downloadedFile = frame;
        photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Grey 200 lets the brightness test check one red channel against a known value.
        photo.eraseColor(Color.rgb(200, 200, 200));
        CropState.croppedBitmap = photo;
    }

    static EditActivity_1 open() {
        // setup runs the activity through create, start and resume, so its views and listeners
        // exist.
        return Robolectric.buildActivity(EditActivity_1.class).setup().get();
    }

    static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out. The exact 1080 by 240
        // size forces that. Without it, findViewHolderForAdapterPosition returns null and the next
        // call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 240);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0. Only the action and coordinates matter
        // to the editor.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    // The downloaded frame is shown over the cropped photo.
    @Test
    public void showsDownloadedFrameOverCroppedPhoto() {
        EditActivity_1 editor = open();
        Bitmap frame = BitmapFactory.decodeFile(new File(frames, "lion_1.png").getPath());
        assertEquals(frame.getWidth(), shown(EditActivity_1.mainImageView).getWidth());
        // Same width and the same pixels show the frame file is displayed as decoded, not scaled
        // or redrawn.
        assertTrue(shown(EditActivity_1.mainImageView).sameAs(frame));
        // assertSame proves the editor shows the very bitmap object from CropState, not a copy.
        assertSame(photo, shown(editor.editedImageView));
    }

    // Dragging the photo moves it under the frame.
    @Test
    public void dragMovesPhoto() {
        ImageView photoView = open().editedImageView;
        touch(photoView, MotionEvent.ACTION_DOWN, 100, 100);
        float[] before = new float[9];
        // The matrix is read after DOWN, so the differences measure only the move: 150 - 100 = 50
        // and 130 - 100 = 30.
        photoView.getImageMatrix().getValues(before);
        touch(photoView, MotionEvent.ACTION_MOVE, 150, 130);
        touch(photoView, MotionEvent.ACTION_UP, 150, 130);
        float[] after = new float[9];
        photoView.getImageMatrix().getValues(after);
        assertEquals(50, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01);
        assertEquals(30, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.01);
    }

    // The brightness panel toggles; its bar redraws the photo from the cropped one (150 / 300 = half).
    @Test
    public void brightnessBarRedrawsPhoto() {
        EditActivity_1 editor = open();
        editor.findViewById(R.id.bbritness).performClick();
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        ((SeekBar) editor.findViewById(R.id.sk_britness)).setProgress(150);
        // Red 200 at half brightness is about 100. The delta of 1 around 101 accepts 100 to 102.
        assertEquals(101, Color.red(shown(editor.editedImageView).getPixel(50, 50)), 1);
        // The source photo keeps its red 200, so the bar draws into a new bitmap rather than
        // changing the cropped one.
        assertEquals(200, Color.red(photo.getPixel(50, 50)));
        editor.findViewById(R.id.bbritness).performClick();
        // A second tap hides the panel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, editor.brightnessLayout.getVisibility());
    }

    // The strip lists the server's frames (offline it only opens and closes); a frame is downloaded,
    // then applied as the main frame.
    @Test
    public void frameStripDownloadsAndAppliesFrame() {
        EditActivity_1 editor = open();
        // Offline, the strip only toggles its visibility and sends no request.
        ServerRule.setOnline(false);
        editor.findViewById(R.id.framell).performClick();
        assertEquals(View.VISIBLE, editor.recyclerView.getVisibility());
        editor.findViewById(R.id.framell).performClick();
        assertEquals(View.INVISIBLE, editor.recyclerView.getVisibility());
        ServerRule.settle();
        // settle gives any stray answer half a second. A still-null adapter shows no request went
        // out while offline.
        assertEquals(null, editor.recyclerView.getAdapter());
        ServerRule.setOnline(true);
        editor.findViewById(R.id.framell).performClick();
        // The answer arrives on another thread, so the looper is pumped until the adapter is set.
        ServerRule.waitFor(() -> editor.recyclerView.getAdapter() != null);
        // The test server's answer lists six frames.
        assertEquals(6, editor.recyclerView.getAdapter().getItemCount());
        File bear2 = new File(frames, "bear_2.png");
        // Deleted so that a non-zero length later proves the download of row 1 wrote the file
        // anew.
        bear2.delete();

        // a frame the server lacks: no dialog, and the row offers the download again
        WallpaperAdapter.items.get(0).downloadUrl = FILES + "frames/bear/none.png";
        row(editor.recyclerView, 0).findViewById(R.id.linear_layout_wallpaper_activity_download).performClick();
        // Progress gone marks the end of the failed attempt. No dialog and a visible download
        // button show the row was reset.
        ServerRule.waitFor(() -> row(editor.recyclerView, 0).findViewById(R.id.linear_layout_wallpapar_activity_download_progress).getVisibility() == View.GONE);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, row(editor.recyclerView, 0).findViewById(R.id.linear_layout_wallpaper_activity_download).getVisibility());

        row(editor.recyclerView, 1).findViewById(R.id.linear_layout_wallpaper_activity_download).performClick();
        // A successful download shows the dialog whose apply button sets the frame.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(bear2.length() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_applaynow).performClick();
        assertTrue(shown(EditActivity_1.mainImageView).sameAs(BitmapFactory.decodeFile(bear2.getPath())));

        // a frame already downloaded is applied by a tap on its thumbnail
        row(editor.recyclerView, 2).findViewById(R.id.img_thumb).performClick();
        assertEquals(new File(frames, "lion_1.png"), WallpaperAdapter.currentFile);
        // assertSame shows the view displays exactly the bitmap stored in currentBitmap.
        assertSame(WallpaperAdapter.currentBitmap, shown(EditActivity_1.mainImageView));
    }

    // The gallery crops a new photo and returns it to the editor.
    @Test
    public void galleryReturnsNewCroppedPhoto() throws Exception {
        // One photo in one camera folder, so the gallery's first row is that photo.
        GalleryProvider.install().addPhoto("DCIM/Camera", "a.jpg");
        MediaFinder.currentFolderPath = "";
        ActivityController<EditActivity_1> screen = Robolectric.buildActivity(EditActivity_1.class).setup();
        EditActivity_1 editor = screen.get();
        editor.findViewById(R.id.bgallary).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CollageGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The editor must ask for the gallery with request code 500.
        assertEquals(500, pick.requestCode);

        CollageGalleryActivity gallery = Robolectric.buildActivity(CollageGalleryActivity.class, pick.intent).setup().get();
        // Tapping the only photo starts the crop screen instead of returning at once.
        row((RecyclerView) gallery.findViewById(R.id.recyclerview_sub), 0).performClick();
        Intent crop = shadowOf(gallery).getNextStartedActivity();
        // The crop screen really runs, and its result code and intent are fed back to the gallery
        // as Android would.
        ShadowActivity cropped = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadowOf(gallery).receiveResult(crop, cropped.getResultCode(), cropped.getResultIntent());
        // Runs the posted work, so the gallery handles the crop result and finishes.
        ShadowLooper.idleMainLooper();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());

        // The result carries no data. The editor takes the new photo from CropState, which the
        // next two assertions check.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertNotSame(photo, CropState.croppedBitmap);
        assertSame(CropState.croppedBitmap, shown(editor.editedImageView));

        // the brightness set on the new photo stays when the sticker picker returns to the editor
        editor.findViewById(R.id.bbritness).performClick();
        ((SeekBar) editor.findViewById(R.id.sk_britness)).setProgress(150);
        Bitmap adjusted = shown(editor.editedImageView);
        // This button opens the sticker picker, which takes the editor through pause and stop.
        editor.findViewById(R.id.bcamera).performClick();
        assertEquals(Frame_insta_activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Leaving and coming back must keep the adjusted bitmap rather than redraw it from
        // CropState.
        screen.pause().stop().restart().start().resume();
        assertSame(adjusted, shown(editor.editedImageView));
    }

    // The typed text becomes a sticker; empty text is refused; offline the panel does not open.
    @Test
    public void typedTextBecomesSticker() {
        EditActivity_1 editor = open();
        // The done button has no id used here. It is the second child of the text panel.
        View done = ((ViewGroup) editor.textFullLayout).getChildAt(1);
        ServerRule.setOnline(false);
        editor.findViewById(R.id.btext).performClick();
        assertEquals(View.GONE, editor.textFullLayout.getVisibility());
        // Offline, the panel stays closed and this exact toast is shown.
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());

        ServerRule.setOnline(true);
        editor.findViewById(R.id.btext).performClick();
        assertEquals(View.VISIBLE, editor.textFullLayout.getVisibility());
        done.performClick();
        assertEquals("Please Enter Your Text", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.addTxtEditText)).setText("Lion");
        // Lets posted text-change work run before done reads the field.
        ShadowLooper.idleMainLooper();
        done.performClick();
        assertEquals(View.GONE, editor.textFullLayout.getVisibility());
        // The typed text is added as one sticker to the static current sticker view.
        assertEquals(1, EditActivity_1.current_stickerview.stickers.size());
    }

    // The framed photo is written to Download/Wild Animal Photo Frames and shown by Share.
    @Test
    public void saveWritesFramedPhotoAndOpensShare() {
        EditActivity_1 editor = open();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wild Animal Photo Frames");
        editor.findViewById(R.id.bsave).performClick();

        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Saved names are "Animal", digits, then .jpg.
        assertTrue(saved[0].getName().matches("Animal \\d+\\.jpg"));
        assertEquals(saved[0].getPath(), CropState.filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        // The JPEG is as wide as the save layout, so the layout is drawn at one pixel per pixel.
        assertEquals(editor.findViewById(R.id.savelayout123).getWidth(), options.outWidth);
        assertEquals(Share_activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    // Save refusals: offline nothing is saved; without external storage its dialog is shown and OK closes it;
    // a file that cannot be written is said so, and the editor stays.
    @Test
    public void saveRefusedOfflineOrWithoutStorage() throws Exception {
        EditActivity_1 editor = open();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wild Animal Photo Frames");
        ServerRule.setOnline(false);
        editor.findViewById(R.id.bsave).performClick();
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        // Offline, the save stops before the folder is made.
        assertFalse(folder.exists());

        // Unmounted storage shows the external-storage dialog instead of saving.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        editor.findViewById(R.id.bsave).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.external_ok).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(folder.exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ServerRule.setOnline(true);
        folder.getParentFile().mkdirs();
        // A plain file sits where the folder should be, so writing into it fails.
        folder.createNewFile();
        editor.findViewById(R.id.bsave).performClick();
        assertEquals("Image not Saved", ShadowToast.getTextOfLatestToast());
        // After the failed write no Share screen is started, and the back button stays clickable.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        assertTrue(editor.backButton.isClickable());
    }

    // Back closes an open text panel first, then asks; cancel stays, discard leaves.
    @Test
    public void backAsksBeforeLeaving() {
        EditActivity_1 editor = open();
        // Set directly so the first back press meets an open text panel.
        editor.textFullLayout.setVisibility(View.VISIBLE);
        editor.onBackPressed();
        assertEquals(View.GONE, editor.textFullLayout.getVisibility());
        // The first back press only closes the panel and asks nothing.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The back button opens the same leave dialog as the system back press.
        editor.findViewById(R.id.back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        // Discard finishes the editor, while cancel only closed the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.discard).performClick();
        assertTrue(editor.isFinishing());
    }
}
