/*
 * Tests the photo picker that sends one chosen photo to a tool. Before each test it installs a
 * gallery with two photos in DCIM/Camera and one in Pictures/Cats, and sets the connection online.
 * open() sets the static StartPage.selectedFeature before launching; the tests show 300 opening
 * the mirror, 100 the editor and 200 the picture-in-picture screen. Other tests cover filtering by
 * folder and a file that does not decode.
 */
package frames.photoframe.animalframe.New_College.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.New_College.Mirror.MirrorActivity;
import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Splesh.StartPage;
import frames.photoframe.animalframe.testing.GalleryProvider;
import frames.photoframe.animalframe.testing.ServerRule;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    GalleryProvider gallery;
    /**
     * Added in the order camera1, cat, camera2; the photo list shows them in reverse order of
     * adding.
     */
    File camera1, camera2, cat;

    @Before
    public void photos() throws Exception {
        gallery = GalleryProvider.install();
        camera1 = gallery.addPhoto("DCIM/Camera", "a.jpg");
        cat = gallery.addPhoto("Pictures/Cats", "c.jpg");
        camera2 = gallery.addPhoto("DCIM/Camera", "b.jpg");
        ServerRule.setOnline(true);
    }

    GalleryActivity open(int selectedFeature) {
        // Read when a photo is picked, so a test can change it between taps without reopening the
        // activity.
        StartPage.selectedFeature = selectedFeature;
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ServerRule.waitFor(() -> activity.photoAdapter != null);
        return activity;
    }

    // Past the 800 ms between two accepted taps.
    static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aPhotoOpensTheMirrorWithItsPath() {
        GalleryActivity activity = open(300);
        // The order is b, c, a, the reverse of the order in which the photos were added.
        assertEquals(Arrays.asList(camera2.getPath(), cat.getPath(), camera1.getPath()), activity.photoPaths);
        tap(activity.photoRecycler, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MirrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(camera2.getPath(), next.getStringExtra("SELECTED_PHOTOS"));
        // The default given is true, so getting false proves the extra was set to false.
        assertFalse(next.getBooleanExtra("isSession", true));
        // The extra must be 1500; a missing extra would read as the default 0.
        assertEquals(1500, next.getIntExtra("MAX_SIZE", 0));
    }

    @Test
    public void theFolderListFiltersThePhotos() {
        GalleryActivity activity = open(100);
        // Waits for the second entry's count, which is the Camera bucket with its two photos.
        ServerRule.waitFor(() -> activity.folders.get(1).photoCount == 2);
        // Entry 0 is the all-photos bucket holding all three photos, so three entries cover the
        // two folders plus that one.
        assertEquals("All Images", activity.folders.get(0).bucketName);
        assertEquals(3, activity.folders.get(0).photoCount);
        assertEquals(3, activity.folders.size());

        activity.findViewById(R.id.lin_folder).performClick();
        assertEquals(View.VISIBLE, activity.folderRecycler.getVisibility());
        // Idling lets the folder list lay out its rows so that position 2 has a holder.
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the wait below can only end when picking the folder builds a new adapter.
        activity.photoAdapter = null;
        activity.folderRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        ServerRule.waitFor(() -> activity.photoAdapter != null);
        assertEquals(View.GONE, activity.folderRecycler.getVisibility());
        assertEquals("Cats", activity.folderName.getText().toString());
        // Only the Cats photo remains after filtering.
        assertEquals(Arrays.asList(cat.getPath()), activity.photoPaths);
    }

    @Test
    public void thePickOpensTheToolTheHomeButtonChose() {
        GalleryActivity activity = open(100);
        tap(activity.photoRecycler, 1);
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Changed without reopening: the next tap opens PIP, and position 1 is still the Cats
        // photo.
        StartPage.selectedFeature = 200;
        tap(activity.photoRecycler, 1);
        Intent pip = shadowOf(activity).getNextStartedActivity();
        assertEquals(PIPActivity.class.getName(), pip.getComponent().getClassName());
        assertEquals(cat.getPath(), pip.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void anUnreadableFileIsRefused() throws Exception {
        // It holds text instead of image data, so it cannot decode; added last, it sits at
        // position 0.
        File broken = gallery.addPhoto("DCIM/Camera", "broken.jpg");
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("no picture");
        }
        GalleryActivity activity = open(100);
        tap(activity.photoRecycler, 0);
        assertEquals("Invalid Image", ShadowToast.getTextOfLatestToast());
        // Refusal means a toast and no activity started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
