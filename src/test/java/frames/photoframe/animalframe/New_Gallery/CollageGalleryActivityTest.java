/*
 * Exercises CollageGalleryActivity, which lists photo folders above a grid of their photos,
 * against a fake media provider. The first test taps a folder to narrow the grid and then taps a
 * photo. It runs the uCrop screen that tap launched and feeds its result back, expecting a cropped
 * bitmap in CropState and the categories screen next. The second test swaps in a provider that
 * records every cursor it returns and checks that an empty gallery leaves each of them closed.
 */
package frames.photoframe.animalframe.New_Gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import frames.photoframe.animalframe.NewData.CategoriesActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.testing.GalleryProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CropState;
import unnamed.MediaFinder;

@RunWith(RobolectricTestRunner.class)
public class CollageGalleryActivityTest {

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at a 1080 x 1920 size before the holder at the position is looked up.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // A folder narrows the grid to its photos; the photo tapped is cropped and goes on to the categories.
    @Test
    public void photoOfChosenFolderIsCroppedAndHandedToCategories() throws Exception {
        GalleryProvider gallery = GalleryProvider.install();
        gallery.addPhoto("DCIM/Camera", "a.jpg");
        gallery.addPhoto("Pictures/Zoo", "b.png");
        gallery.addPhoto("Pictures/Zoo", "c.png");
        // This static keeps whatever earlier code set, so it gets the same start value before the
        // screen is built.
        MediaFinder.currentFolderPath = "";
        CollageGalleryActivity activity = Robolectric.buildActivity(CollageGalleryActivity.class).setup().get();

        RecyclerView folders = activity.findViewById(R.id.recyclerview_main);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_sub);
        assertEquals(2, folders.getAdapter().getItemCount());
        // The gallery has two folders, and with no folder tapped the grid holds all three photos.
        assertEquals(3, grid.getAdapter().getItemCount());
        // newest first: Zoo, then Camera
        row(folders, 1).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        row(folders, 0).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());

        // The grid now shows the Zoo folder's two photos, so the first one's path must contain
        // /Pictures/Zoo/.
        row(grid, 0).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(((Uri) crop.getParcelableExtra("com.yalantis.ucrop.InputUri")).getPath().contains("/Pictures/Zoo/"));

        // The crop intent is really run, and its result code and data are handed back as if the
        // crop screen had finished.
        ShadowActivity cropped = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadowOf(activity).receiveResult(crop, cropped.getResultCode(), cropped.getResultIntent());
        // Idling the main looper runs any work posted while the result was handled, before the
        // checks.
        ShadowLooper.idleMainLooper();

        assertNotNull(CropState.croppedBitmap);
        assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The gallery, keeping each cursor it hands out.
    public static class WatchedGallery extends GalleryProvider {
        /**
         * Static because Robolectric creates the provider itself and the test never holds the
         * instance; the test that reads the list clears it first.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, args, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    // A phone with no photos: no folder, no photo, and every cursor the screen opened is closed.
    @Test
    public void emptyGalleryLeavesNoCursorOpen() {
        GalleryProvider.install();
        WatchedGallery.cursors.clear();
        Robolectric.setupContentProvider(WatchedGallery.class, MediaStore.AUTHORITY);
        MediaFinder.currentFolderPath = "";
        CollageGalleryActivity activity = Robolectric.buildActivity(CollageGalleryActivity.class).setup().get();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview_main)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview_sub)).getAdapter().getItemCount());
        // The screen is expected to open exactly two cursors here, one per query, and to close
        // each one even when it has no rows.
        assertEquals(2, WatchedGallery.cursors.size());
        for (Cursor cursor : WatchedGallery.cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
