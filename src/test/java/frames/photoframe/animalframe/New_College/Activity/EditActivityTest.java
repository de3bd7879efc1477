/*
 * Runs the photo editor on one gallery photo, whose path is passed as the SELECTED_PHOTOS extra
 * and which is set up fresh before each test. The tests check the preview bitmap and saving to the
 * share screen. They check how the adjust seek bar maps onto the selected item's intensity. They
 * also add a sticker from the server onto the photo, then try a sticker URL that no longer
 * resolves.
 */
package frames.photoframe.animalframe.New_College.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Share_activity;
import frames.photoframe.animalframe.testing.GalleryProvider;
import frames.photoframe.animalframe.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CropState;
import unnamed.FilterAdjustConfig;

/**
 * Native graphics mode makes bitmaps really decode, draw and compress, which the size checks on
 * the preview and the saved file rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    EditActivity activity;

    @Before
    public void open() throws Exception {
        // GalleryProvider.install() sets up the gallery, and the added photo's file path is what
        // the activity receives.
        String photo = GalleryProvider.install().addPhoto("DCIM/Camera", "a.jpg").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("SELECTED_PHOTOS", photo);
        activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePhotoAndSavesItToTheShareScreen() {
        Bitmap shown = ((BitmapDrawable) activity.filterPreview.imageView.getDrawable()).getBitmap();
        // The preview holds the decoded photo, 64 pixels wide.
        assertEquals(64, shown.getWidth());

        activity.findViewById(R.id.save_icon).performClick();
        ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Share_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // CropState.filePath is static and is set by the save step, so the saved picture is read
        // back from it.
        Bitmap saved = BitmapFactory.decodeFile(CropState.filePath);
        // The saved image has exactly the save layout's size, so it is a capture of that view.
        assertEquals(activity.saveLayout.getWidth(), saved.getWidth());
        assertEquals(activity.saveLayout.getHeight(), saved.getHeight());
        // Saving leaves the save button enabled for another save.
        assertTrue(activity.saveButton.isEnabled());
    }

    @Test
    public void theSeekBarSpansTheSelectedItemsRange() {
        FilterAdjustConfig.AdjustItem contrast = activity.filterConfig.items.get(1);
        activity.adjustLayout.getChildAt(1).performClick();
        assertEquals(1, activity.filterConfig.selectedIndex);
        // Progress -50 gives minValue and 50 gives maxValue, so the bar runs from -50 to 50 across
        // the item's range.
        activity.adjustSeekBar.setProgress(-50);
        assertEquals(contrast.minValue, contrast.intensity, 0.001f);
        activity.adjustSeekBar.setProgress(25);
        // 25 lies three quarters of the way from -50 to 50, so the test expects minValue + 0.75 ×
        // (maxValue − minValue) to come to 1.5 for contrast.
        assertEquals(1.5f, contrast.intensity, 0.001f);
        activity.adjustSeekBar.setProgress(50);
        assertEquals(contrast.maxValue, contrast.intensity, 0.001f);
    }

    @Test
    public void aStickerFromTheServerIsDownloadedOntoThePhoto() {
        ServerRule.waitFor(() -> activity.stickerAdapter.getItemCount() > 0);
        // Measuring and laying out the recycler creates its first child so that it can be clicked.
        activity.stickerRecycler.measure(1000, 1000);
        activity.stickerRecycler.layout(0, 0, 1000, 200);
        activity.stickerRecycler.getChildAt(0).performClick();
        // Waits until exactly one sticker sits on the photo.
        ServerRule.waitFor(() -> activity.stickerView.stickers.size() == 1);

        // A sticker the server no longer has adds nothing; the item shows its download icon again.
        activity.stickerItems.get(0).url = activity.stickerItems.get(0).url.replace(".png", "_gone.png");
        View item = activity.stickerRecycler.getChildAt(0);
        item.performClick();
        // The progress bar hiding marks the failed attempt as over before the count is checked.
        ServerRule.waitFor(() -> item.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Still one: the failed download added no sticker.
        assertEquals(1, activity.stickerView.stickers.size());
    }
}
