/*
 * Checks that MirrorActivity shrinks a chosen photo, shows it beside its mirror image, and saves
 * that pair before opening the share screen. The test writes a two-colour PNG to the app cache and
 * passes its path in the launch intent. It reads the shown bitmap from mirrorView, then, after the
 * save click, decodes the file named by the shared CropState.filePath and samples one pixel in
 * each colour band.
 */
package frames.photoframe.animalframe.New_College.Mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Share_activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CropState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorActivityTest {

    @Test
    public void showsThePhotoBesideItsMirrorImageAndSavesIt() throws Exception {
        // Red left half, blue right half, 64 x 48.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 32; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        // PNG at quality 100 keeps the colours exact, so the sampled pixels stay pure red or blue.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With MAX_SIZE 32 the 64 x 48 photo is expected at 32 x 24, so the photo and its mirror
        // side by side give the 64 x 24 bitmap checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MirrorActivity.class)
                .putExtra("SELECTED_PHOTOS", file.getPath()).putExtra("isSession", false).putExtra("MAX_SIZE", 32);
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) activity.mirrorView.getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(24, shown.getHeight());

        // Saving must both start Share_activity and leave the written file's path in the static
        // CropState.filePath, which is read next.
        activity.findViewById(R.id.save_icon).performClick();
        assertEquals(Share_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(CropState.filePath);
        assertEquals(64, saved.getWidth());
        // red | blue | blue | red
        assertTrue(Color.red(saved.getPixel(4, 12)) > 200 && Color.red(saved.getPixel(60, 12)) > 200);
        assertTrue(Color.blue(saved.getPixel(28, 12)) > 200 && Color.blue(saved.getPixel(36, 12)) > 200);
    }
}
