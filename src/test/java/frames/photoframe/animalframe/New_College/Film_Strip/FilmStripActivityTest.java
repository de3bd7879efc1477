/*
 * Tests the film strip screen. It lays out the given photos (the tests use one to nine) with
 * spacing, padding, radius and colour controls. It also offers swapping by drag, a quick panel
 * with rotate, and saving to the share screen. Each test installs an empty gallery and goes
 * online. open() either adds numbered photos or takes given paths and passes them as
 * KEY_DATA_RESULT. It waits until the image views exist, then advances the main looper 100 ms. An
 * intro dialog shows until its agree button stores a flag in the Film_Strip preferences.
 */
package frames.photoframe.animalframe.New_College.Film_Strip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Share_activity;
import frames.photoframe.animalframe.testing.GalleryProvider;
import frames.photoframe.animalframe.testing.ServerRule;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CropState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilmStripActivityTest {
    /**
     * Installed fresh before each test; open(int) adds photos to it.
     */
    GalleryProvider gallery;

    @Before
    public void online() {
        gallery = GalleryProvider.install();
        ServerRule.setOnline(true);
    }

    Film_Strip_Activity open(int photos) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            // Each photo is a new gallery file named by its index.
            paths.add(gallery.addPhoto("DCIM/Camera", "p" + i + ".jpg").getPath());
        }
        return open(paths);
    }

    Film_Strip_Activity open(ArrayList<String> paths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Film_Strip_Activity.class).putStringArrayListExtra("KEY_DATA_RESULT", paths);
        Film_Strip_Activity film = Robolectric.buildActivity(Film_Strip_Activity.class, intent).setup().get();
        // Later checks index into imageViews, so this waits until the activity has created the
        // array.
        ServerRule.waitFor(() -> film.imageViews != null);
        settle();
        return film;
    }

    static void settle() {
        // Advances the main looper 100 ms so that the work it has posted runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Bitmap shown(ImageView view) {
        // Casts the drawable; in the failed-load test the slot holds a BitmapDrawable whose bitmap
        // is null, so this returns null there.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void showsTheIntroOnceLaysOutThePhotosAndSavesToTheShareScreen() throws Exception {
        Film_Strip_Activity film = open(3);
        Dialog intro = ShadowDialog.getLatestDialog();
        // The intro dialog is up on the first open.
        assertTrue(intro.isShowing());
        intro.findViewById(R.id.agree).performClick();
        assertFalse(intro.isShowing());
        // Agree stores true under Film in the Film_Strip preferences, and that stored value is
        // what the later open in this test finds.
        assertTrue(film.getSharedPreferences("Film_Strip", 0).getBoolean("Film", false));

        assertEquals(3, film.mainFrame.getChildCount());
        assertNotNull(film.imageViews[2].getDrawable());
        // Each image view is tagged with its photo's path, matching photoPaths by index.
        assertEquals(film.photoPaths.get(1), film.imageViews[1].getTag());

        film.findViewById(R.id.save_icon).performClick();
        File saved = new File(CropState.filePath);
        // The picture is written to a fixed folder under the public Download directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory("Download"), "Wild Animal Photo Frames"), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The height matches the capture layout, so the whole strip is in the picture.
        assertEquals(film.captureLayout.getHeight(), picture.getHeight());
        assertEquals(Share_activity.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());

        // reset() clears the recorded dialogs, so a null below means the second open showed none.
        ShadowDialog.reset();
        open(1);
        // The stored flag carries over to a new activity, so no intro appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPhotoThatFailsToLoadLeavesItsSlotEmptyAndAFailedSaveStaysHere() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"p0.jpg", "gone.jpg", "p2.jpg"}) {
            paths.add(gallery.addPhoto("DCIM/Camera", name).getPath());
        }
        // The middle file is deleted after its path is listed, so its load fails.
        assertTrue(new File(paths.get(1)).delete());
        Film_Strip_Activity film = open(paths);
        // Slot 1 stays empty while the other photos still load.
        assertNull(shown(film.imageViews[1]));
        assertEquals(paths.get(2), film.imageViews[2].getTag());
        // Pixel (0,0) of slot 2 matches its own file, so the photos keep their slots and do not
        // shift into the gap.
        assertEquals(BitmapFactory.decodeFile(paths.get(2)).getPixel(0, 0), shown(film.imageViews[2]).getPixel(0, 0));

        // A file stands where the pictures' folder goes, so nothing can be written there.
        File folder = new File(Environment.getExternalStoragePublicDirectory("Download"), "Wild Animal Photo Frames");
        folder.getParentFile().mkdirs();
        // createNewFile returns true only if nothing existed there, so the folder's path is now a
        // plain file.
        assertTrue(folder.createNewFile());
        // Cleared so that a non-null value after the tap would mean a save went through.
        CropState.filePath = null;
        film.findViewById(R.id.save_icon).performClick();
        assertNull(CropState.filePath);
        // A failed save starts no activity.
        assertNull(shadowOf(film).getNextStartedActivity());
    }

    @Test
    public void picksTheLayoutForThePhotoCount() throws Exception {
        Film_Strip_Activity one = open(1);
        assertEquals(1, one.mainFrame.getChildCount());
        // One photo's frame is over 300 pixels tall, while with nine photos each frame is under
        // 300, so frame height depends on the count.
        assertTrue(one.frameLayouts[0].getHeight() > 300);
        Film_Strip_Activity nine = open(9);
        assertEquals(9, nine.mainFrame.getChildCount());
        // The ninth view gets its picture as well.
        assertNotNull(nine.imageViews[8].getDrawable());
        assertTrue(nine.frameLayouts[8].getHeight() < 300);
    }

    @Test
    public void swapsByDragAndRotatesFromTheQuickPanel() throws Exception {
        Film_Strip_Activity film = open(2);
        ImageView first = film.imageViews[0], second = film.imageViews[1];
        String firstPath = film.photoPaths.get(0);
        Bitmap firstPhoto = shown(first);
        // DragEvent offers no public constructor, so reflection builds one and sets its action and
        // local state directly.
        DragEvent drop = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        // The local state names the dragged view, here the first image.
        ReflectionHelpers.setField(drop, "mLocalState", first);
        // Dispatched to the drop target; the checks that follow show the first photo's path and
        // bitmap moved into slot 1.
        second.dispatchDragEvent(drop);
        assertEquals(firstPath, film.photoPaths.get(1));
        assertEquals(firstPhoto, shown(second));

        // Clicking an image opens the quick panel.
        second.performClick();
        assertEquals(View.VISIBLE, film.quickLayout.getVisibility());
        // A quarter turn swaps the sides: a 64 by 48 bitmap comes back 48 by 64.
        int width = shown(second).getWidth(), height = shown(second).getHeight();
        film.findViewById(R.id.imgrotate).performClick();
        assertEquals(height, shown(second).getWidth());
        assertEquals(width, shown(second).getHeight());
        // Cancel hides the quick panel again.
        film.findViewById(R.id.imgcancel).performClick();
        assertEquals(View.GONE, film.quickLayout.getVisibility());
    }

    @Test
    public void adjustsSpacingRadiusPaddingAndColours() throws Exception {
        Film_Strip_Activity film = open(2);
        // Tab 0 shows the control layer that holds the seek bars.
        film.tabLayout.getTabAt(0).performClick();
        assertEquals(View.VISIBLE, film.controlLayer.getVisibility());
        film.findViewById(R.id.layout_Padding).performClick();
        assertEquals(View.VISIBLE, film.paddingSeekBar.getVisibility());
        // The chosen option's label takes the hover colour.
        assertEquals(ContextCompat.getColor(film, R.color.hover), ((TextView) film.findViewById(R.id.txtpadding)).getCurrentTextColor());
        ((SeekBar) film.findViewById(R.id.sbPadding)).setProgress(10);
        // Padding progress goes into the frames' top margin; frame 1 gets 10 from progress 10.
        assertEquals(10, ((LinearLayout.LayoutParams) film.frameLayouts[1].getLayoutParams()).topMargin);
        ((SeekBar) film.findViewById(R.id.sbSpacing)).setProgress(20);
        // Spacing becomes the main frame's own padding: progress 20 gives 20.
        assertEquals(20, film.mainFrame.getPaddingLeft());
        ((SeekBar) film.findViewById(R.id.sbRadius)).setProgress(30);
        // Radius goes to the frame's corner radius as a float: progress 30 gives 30.0.
        assertEquals(30.0, film.frameLayouts[0].getCornerRadius(), 0.0);

        // Tab 2 shows the backgrounds panel; settle() lets the colour lists lay out.
        film.tabLayout.getTabAt(2).performClick();
        settle();
        assertEquals(View.VISIBLE, film.backgroundsLayout.getVisibility());
        // rvColor1 paints the main frame and rvColor2 paints the capture layout, each from its own
        // colour list.
        tap(film.findViewById(R.id.rvColor1), 0);
        assertEquals(film.colorList.get(0).intValue(), ((ColorDrawable) film.mainFrame.getBackground()).getColor());
        tap(film.findViewById(R.id.rvColor2), 1);
        assertEquals(film.backgroundColors.get(1).intValue(), ((ColorDrawable) film.captureLayout.getBackground()).getColor());
    }

    /**
     * Taps by touch: a down and an up at the row's centre, 50 ms apart, dispatched to the list
     * itself instead of calling performClick on the row.
     */
    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // The centre is in list coordinates, because getLeft and getTop are relative to the list;
        // a row at left 200 with width 100 is hit at x 250.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
