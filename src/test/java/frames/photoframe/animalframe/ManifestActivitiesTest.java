package frames.photoframe.animalframe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import frames.photoframe.animalframe.testing.GalleryProvider;
import frames.photoframe.animalframe.testing.ServerRule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CropState;

/** Every activity the manifest declares is a class of the app and opens from its own intent, with the extras it is given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManifestActivitiesTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void everyDeclaredActivityOpens() throws Exception {
        GalleryProvider gallery = GalleryProvider.install();
        String photo = gallery.addPhoto("DCIM/Camera", "a.jpg").getPath();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(photo, gallery.addPhoto("DCIM/Camera", "b.jpg").getPath()));
        CropState.croppedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        CropState.filePath = photo;
        CropState.imagePath = photo;

        ActivityInfo[] declared = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertTrue(declared.length >= 20);
        for (ActivityInfo info : declared) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("id", "lion")
                    .putExtra("SELECTED_PHOTOS", photo)
                    .putExtra("MAX_SIZE", 64)
                    .putStringArrayListExtra("KEY_DATA_RESULT", photos)
                    .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(new File(photo)))
                    .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(photo + ".crop.jpg")));
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The crop step does its work and returns at once; every other screen stays open.
            assertTrue(info.name, activity.isFinishing() == info.name.endsWith("UCropActivity"));
        }
        assertFalse(new File(photo + ".crop.jpg").length() == 0);
    }
}
