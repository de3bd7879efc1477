/*
 * Drives PIPActivity, which composes a chosen photo with a frame, against a fake gallery. Each
 * test opens the screen through open(), which launches it with the photo path and returns only
 * once photoBitmap and composedBitmap are both set. The first test reads alpha values of the
 * composed bitmap, picks a frame from the strip, changes the blur, drags the sharp photo and
 * saves. The second puts frame and sticker files under FrameStore.rootPath and checks that
 * FrameStore.frames and the static sticker list take them in.
 */
package frames.photoframe.animalframe.New_College.PIP.ui.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Share_activity;
import frames.photoframe.animalframe.testing.GalleryProvider;
import frames.photoframe.animalframe.testing.ServerRule;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CropState;
import unnamed.FrameStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PIPActivityTest {
    GalleryProvider gallery;
    File photo;

    @Before
    public void pickPhoto() throws Exception {
        gallery = GalleryProvider.install();
        photo = gallery.addPhoto("DCIM/Camera", "cat.jpg");
        ServerRule.setOnline(true);
    }

    PIPActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PIPActivity.class).putExtra("SELECTED_PHOTOS", photo.getPath());
        PIPActivity pip = Robolectric.buildActivity(PIPActivity.class, intent).setup().get();
        // Assertions read both bitmaps, so the screen is handed back only when neither is null.
        ServerRule.waitFor(() -> pip.photoBitmap != null && pip.composedBitmap != null);
        return pip;
    }

    static MotionEvent touch(int action, float x, float y) {
        // Down time and event time are both now and the meta state is 0; only the action and
        // position matter to the drag checks.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void framesTheBlurredPhotoMovesItAndSavesToTheShareScreen() {
        PIPActivity pip = open();
        // The built-in frame's mask (a centred disc) is cut out of the blurred photo; the sharp photo shows there.
        int size = pip.composedBitmap.getWidth();
        // Alpha 0 at the centre and 255 near a corner show the disc was cut from the blurred layer
        // while the rest stays opaque.
        assertEquals(0, Color.alpha(pip.composedBitmap.getPixel(size / 2, size / 2)));
        assertEquals(255, Color.alpha(pip.composedBitmap.getPixel(2, 2)));
        assertNotNull(pip.movImage.getDrawable());
        assertNotNull(pip.frameImage.getDrawable());

        RecyclerView strip = pip.findViewById(R.id.gridFrame);
        // The strip holds 17 frames here; the second test adds one downloaded frame to reach 18.
        assertEquals(17, strip.getAdapter().getItemCount());
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, pip.selectedIndex);

        Bitmap before = pip.composedBitmap;
        ((SeekBar) pip.findViewById(R.id.seek_blur)).setProgress(0);
        assertEquals(0, pip.blurRadius);
        // Moving the blur to 0 must recompose, so the old composedBitmap instance is expected to
        // be replaced rather than redrawn in place.
        assertTrue(before != pip.composedBitmap);

        pip.movImage.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        pip.movImage.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 25));
        // Down at (10, 10) and a move to (40, 25) shift the view by the finger's travel: 30 across
        // and 15 down.
        assertEquals(30f, pip.movImage.getTranslationX(), 0.01f);
        assertEquals(15f, pip.movImage.getTranslationY(), 0.01f);

        pip.findViewById(R.id.save_icon).performClick();
        // The save runs as a task and hands over to the share screen 50 ms later.
        ServerRule.waitFor(() -> {
            // Each poll advances the main looper by 60 ms, past the 50 ms hand-over delay, then
            // peeks for a started activity without consuming it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            return shadowOf(pip).peekNextStartedActivity() != null;
        });
        assertEquals(Share_activity.class.getName(), shadowOf(pip).getNextStartedActivity().getComponent().getClassName());
        File saved = new File(CropState.filePath);
        // The picture lands in the public Download folder under the app's own subfolder, and
        // CropState.filePath points at it.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory("Download"), "Wild Animal Photo Frames"), saved.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void listsTheFramesOfItsFrameFolderFirstAndShowsThem() throws Exception {
        // Lion(3) sits in myPIPCamaera/PIPFrame under the app's folder; the frame read from it is
        // expected with variant 3, the number in this name.
        File folder = new File(FrameStore.rootPath + RuntimeEnvironment.getApplication().getPackageName() + "/myPIPCamaera/PIPFrame/Lion(3)");
        folder.mkdirs();
        for (String part : new String[]{"f", "m", "p"}) {
            Bitmap art = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            // The files ending in f and p are solid red and the one ending in m is solid black;
            // the m file is expected as the frame's mask.
            art.eraseColor(part.equals("m") ? Color.BLACK : Color.RED);
            try (FileOutputStream out = new FileOutputStream(new File(folder, "lion_1_" + part + ".png"))) {
                art.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A sticker of the sticker folder is loaded once, however often the screen opens.
        File stickers = new File(folder.getParentFile().getParentFile(), "Sticker/Cute");
        stickers.mkdirs();
        Files.copy(new File(folder, "lion_1_f.png").toPath(), new File(stickers, "s.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Opening twice checks that the static stickerBitmaps list does not grow on a second load.
        open();
        PIPActivity pip = open();
        assertEquals(1, PIPActivity.stickerBitmaps.size());
        assertEquals(18, FrameStore.frames.size());
        assertEquals(3, FrameStore.frames.get(0).variant);
        assertTrue(FrameStore.frames.get(0).maskPath.endsWith("lion_1_m.png"));
        // The downloaded frame comes first and is the one shown: its mask covers all, so nothing of the blur is left.
        assertEquals(120, pip.composedBitmap.getWidth());
        assertEquals(0, Color.alpha(pip.composedBitmap.getPixel(5, 5)));
    }
}
