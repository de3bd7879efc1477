/*
 * Tests the saved-pictures screen over the test gallery. Pictures are written into the app's
 * downloads folder with chosen modification times. The activity's timeline is then checked for day
 * grouping, order, the empty state and the promoted-app button. setUp installs a fresh
 * GalleryProvider and puts public folders under the storage root before any picture is saved, so
 * save() and the activity resolve the same paths. laidOut() makes the timeline tall enough that
 * every row is attached, so getChildAt(i) matches adapter position i.
 */
package frames.photoframe.animalframe.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Splesh.CreationShareActivity;
import frames.photoframe.animalframe.testing.GalleryProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.CropState;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * A fixed millisecond time, so the expected day headers do not depend on when the test runs.
     */
    static final long NOW = 1_700_000_000_000L;
    GalleryProvider gallery;

    @Before
    public void setUp() {
        gallery = GalleryProvider.install();
        // public folders under the storage root, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * Adds the picture and its media row, then sets the file's modification time. The row's own
     * date columns come from the provider's counter, not from time.
     */
    File save(String name, long time) throws Exception {
        File file = gallery.addPhoto(Environment.DIRECTORY_DOWNLOADS + "/Wild Animal Photo Frames", name);
        file.setLastModified(time);
        return file;
    }

    /**
     * 480 by 5000 pixels keeps every row of these small lists on screen.
     */
    static RecyclerView laidOut(Creation_Activity list) {
        RecyclerView timeline = list.findViewById(R.id.rv_vertical_timeline);
        timeline.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        timeline.layout(0, 0, 480, 5000);
        return timeline;
    }

    @Test
    public void listsTheSavedPicturesNewestFirstByDay() throws Exception {
        save("Animal 1.jpg", NOW - DAY);
        save("Animal 2.jpg", NOW - 60_000);
        File newest = save("Animal 3.png", NOW);
        Creation_Activity list = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());

        RecyclerView timeline = laidOut(list);
        SimpleDateFormat day = new SimpleDateFormat("dd MMM, yyyy");
        // Three pictures on two days give five rows. They are: a header, the two pictures from the
        // newest day (NOW and NOW - 60,000), a header, and the one picture from the day before.
        // That puts the second header at child 3.
        assertEquals(5, timeline.getAdapter().getItemCount());
        assertEquals(day.format(new Date(NOW)), ((TextView) timeline.getChildAt(0)).getText().toString());
        assertEquals(day.format(new Date(NOW - DAY)), ((TextView) timeline.getChildAt(3)).getText().toString());

        // A tap on the newest picture opens it; back from there returns to a new list
        timeline.getChildAt(1).performClick();
        // Child 1 is the first picture under the newest header, Animal 3.png. The tap must start
        // the share screen, put that picture's path in CropState.imagePath and finish the list.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CreationShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newest.getPath(), CropState.imagePath);
        assertTrue(list.isFinishing());

        // Built with the captured intent, so the share screen starts as it would after the tap.
        CreationShareActivity creation = Robolectric.buildActivity(CreationShareActivity.class, open).setup().get();
        // Its back button starts a new list screen and finishes itself.
        creation.findViewById(R.id.bckkk).performClick();
        assertEquals(Creation_Activity.class.getName(), shadowOf(creation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creation.isFinishing());
    }

    @Test
    public void showsEmptyWithoutCreations() {
        Creation_Activity list = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        // With no pictures, the timeline lays out no children.
        assertEquals(0, laidOut(list).getChildCount());
    }

    @Test
    public void installOpensThePromotedAppOrItsStoreListing() {
        Creation_Activity list = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        // While the promoted app is not installed, the button opens its store listing as a web
        // link.
        list.findViewById(R.id.txt_install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.magiceffects.glitchvideoeditor",
                shadowOf(list).getNextStartedActivity().getDataString());

        ComponentName glitch = new ComponentName("com.magiceffects.glitchvideoeditor", "com.magiceffects.glitchvideoeditor.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for the package makes the same click start that app
        // instead of the listing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(glitch);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(glitch, launcher);
        list.findViewById(R.id.txt_install).performClick();
        assertEquals(glitch, shadowOf(list).getNextStartedActivity().getComponent());
    }
}
