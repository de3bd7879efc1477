/*
 * Tests the multi-photo picker. Each test starts online with a gallery of two camera photos, a.jpg
 * then b.jpg. open() sets the home screen's selected feature and passes the maximum and a minimum
 * of two. It then opens the first album and waits for the image adapter. Picks build a strip of
 * selected items, each with a delete badge, plus a count text. Done checks the count against the
 * limits and then opens the collage for feature 400 or the film strip for 500. One test removes
 * the media provider to check for an empty grid.
 */
package frames.photoframe.animalframe.New_College.CustomGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.New_College.Collage.activity.PuzzleViewActivity;
import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Splesh.StartPage;
import frames.photoframe.animalframe.testing.GalleryProvider;
import frames.photoframe.animalframe.testing.ServerRule;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickActivityTest {
    /**
     * Added in this order, so newer comes first in the grid and in the result list.
     */
    File older, newer;

    @Before
    public void photos() throws Exception {
        GalleryProvider gallery = GalleryProvider.install();
        older = gallery.addPhoto("DCIM/Camera", "a.jpg");
        newer = gallery.addPhoto("DCIM/Camera", "b.jpg");
        ServerRule.setOnline(true);
    }

    // Opens the picker as the home button does and shows the photos of "All Images".
    PickActivity open(int selectedFeature, int max) {
        StartPage.selectedFeature = selectedFeature;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickActivity.class)
                .putExtra("KEY_LIMIT_MAX_IMAGE", max).putExtra("KEY_LIMIT_MIN_IMAGE", 2);
        PickActivity activity = Robolectric.buildActivity(PickActivity.class, intent).setup().get();
        // Lets the album list load and lay out before its first row is tapped.
        idle();
        // Row 0 of the album list; the title check in the first test shows it is All Images.
        activity.gridViewListAlbum.findViewHolderForAdapterPosition(0).itemView.performClick();
        ServerRule.waitFor(() -> activity.imageAdapter != null);
        // A second idle lays out the image grid so that tap() finds holders.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void picksPhotosIntoTheStripAndOpensTheCollage() {
        PickActivity activity = open(400, 9);
        assertEquals(View.VISIBLE, activity.gridViewImages.getVisibility());
        assertEquals("All Images", activity.title.getText().toString());
        tap(activity.gridViewImages, 0);
        // The count text follows the strip: one pick, one item.
        assertEquals("1 images", activity.txtTotalImage.getText().toString());
        assertEquals(1, activity.linearLayoutListItemSelect.getChildCount());

        activity.btnDone.performClick();
        // One photo is below the minimum of 2 given in open(), so Done only shows a toast.
        assertEquals("Please select at lease 2 images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(activity.gridViewImages, 1);
        // Position 0 is picked a second time, so the same photo sits in the strip twice.
        tap(activity.gridViewImages, 0);
        // The third item repeats the first photo; its own badge removes it, not the first one.
        activity.linearLayoutListItemSelect.getChildAt(2).findViewById(R.id.btnDelete).performClick();
        // Back to two: the newer photo, then the older one.
        assertEquals("2 images", activity.txtTotalImage.getText().toString());
        assertEquals(2, activity.linearLayoutListItemSelect.getChildCount());

        idle();
        activity.btnDone.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PuzzleViewActivity.class.getName(), next.getComponent().getClassName());
        // The result keeps strip order: newer, picked from position 0, then older, picked from
        // position 1.
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), next.getStringArrayListExtra("KEY_DATA_RESULT"));

        // The collage needs no network: offline it opens all the same.
        ServerRule.setOnline(false);
        idle();
        activity.btnDone.performClick();
        assertEquals(PuzzleViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noMediaProviderShowsAnEmptyGrid() {
        PickActivity activity = open(400, 9);
        // Leaves the image grid so that the album row can be tapped again.
        activity.onBackPressed();
        // Cleared so the wait ends only on the adapter built by the next album tap.
        activity.imageAdapter = null;
        // The media provider goes away: its queries come back null.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        activity.gridViewListAlbum.findViewHolderForAdapterPosition(0).itemView.performClick();
        ServerRule.waitFor(() -> activity.imageAdapter != null);
        // Null query results give an empty grid instead of an exception.
        assertEquals(0, activity.imageAdapter.getItemCount());
    }

    @Test
    public void refusesMoreThanTheMaximumAndOpensTheFilmStrip() {
        // Feature 500 with a maximum of 2.
        PickActivity activity = open(500, 2);
        tap(activity.gridViewImages, 0);
        tap(activity.gridViewImages, 1);
        // A third pick is over the maximum of 2 and is refused.
        tap(activity.gridViewImages, 1);
        assertEquals("You can select only 2 images", ShadowToast.getTextOfLatestToast());
        // The refused pick was not added.
        assertEquals(2, activity.alSelectedImages.size());

        idle();
        activity.btnDone.performClick();
        assertEquals(Film_Strip_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
