/*
 * Opens the collage screen with five gallery photos passed as the KEY_DATA_RESULT list and checks
 * the grid it builds: the rows in puzzleLayout, square cells that each show a photo, and a save
 * that goes to the share screen with a picture the size of the whole layout.
 */
package frames.photoframe.animalframe.New_College.Collage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Share_activity;
import frames.photoframe.animalframe.testing.GalleryProvider;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CropState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleViewActivityTest {

    @Test
    public void laysThePhotosInSquareCellsAndSavesTheCollage() throws Exception {
        GalleryProvider gallery = GalleryProvider.install();
        ArrayList<String> paths = new ArrayList<>();
        // Five files, p0 to p4, in the camera folder; their paths form the extra.
        for (int i = 0; i < 5; i++) {
            paths.add(gallery.addPhoto("DCIM/Camera", "p" + i + ".jpg").getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleViewActivity.class).putStringArrayListExtra("KEY_DATA_RESULT", paths);
        PuzzleViewActivity activity = Robolectric.buildActivity(PuzzleViewActivity.class, intent).setup().get();

        // Five photos: three columns, two rows.
        assertEquals(2, activity.puzzleLayout.getChildCount());
        LinearLayout secondRow = (LinearLayout) activity.puzzleLayout.getChildAt(1);
        // The second row holds the two photos left after a full row of three.
        assertEquals(2, secondRow.getChildCount());
        ImageView cell = secondRow.getChildAt(1).findViewById(R.id.puzzleImage);
        assertNotNull(cell.getDrawable());
        // Equal sides show the cell is square at whatever width the row gives it.
        assertEquals(secondRow.getChildAt(1).getWidth(), secondRow.getChildAt(1).getHeight());

        activity.findViewById(R.id.save_icon).performClick();
        assertEquals(Share_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The save leaves its file path in the static CropState.filePath, which is read back here
        // to check the picture's size.
        Bitmap saved = BitmapFactory.decodeFile(CropState.filePath);
        // Width and height equal the layout's, so the save captures the whole grid.
        assertEquals(activity.puzzleLayout.getWidth(), saved.getWidth());
        assertEquals(activity.puzzleLayout.getHeight(), saved.getHeight());
    }
}
