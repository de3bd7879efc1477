/*
 * Tests the sticker picker end to end against the server that ServerRule provides. The path runs
 * from the editor's button, through category loading, to the chosen sticker appearing in the
 * editor. row() forces a layout pass so the RecyclerView has view holders to click.
 * requestThreads() counts live network dispatcher threads, so the test can check that category
 * taps add none and that the picker's threads end with it. The adapters fill from responses on
 * other threads, so every check on them goes through ServerRule.waitFor.
 */
package frames.photoframe.animalframe.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Frame_insta_activityTest {
    /**
     * JUnit wraps each test in this rule and needs the field to be public to find it.
     */
    @Rule public final ServerRule server = new ServerRule();

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. A fixed 1080 by
     * 1920 pass creates holders for the visible positions. findViewHolderForAdapterPosition
     * returns null for a position that was not laid out, and the chained itemView access then
     * throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Matches threads by exact class name, so subclasses are not counted. The result is only
     * compared between snapshots, never to a fixed number.
     */
    static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().equals("com.android.volley.NetworkDispatcher")).count();
    }

    // The editor's sticker button opens the picker; each category lists the server's stickers, and a
    // tapped sticker is added to the editor's sticker view as the picker closes. Repeated category taps
    // start no more request threads, and those of the picker end with it.
    @Test
    public void tappedStickerIsAddedToEditor() {
        EditActivity_1 editor = Robolectric.buildActivity(EditActivity_1.class).setup().get();
        editor.findViewById(R.id.bcamera).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Frame_insta_activity.class.getName(), next.getComponent().getClassName());

        // Taken before the picker opens; the last wait needs the count to fall back to this value.
        long before = requestThreads();
        ActivityController<Frame_insta_activity> controller = Robolectric.buildActivity(Frame_insta_activity.class, next).setup();
        Frame_insta_activity picker = controller.get();
        // Taken after the picker's first loads have started; the category taps must not raise it.
        long open = requestThreads();
        ServerRule.waitFor(() -> picker.loveRecycler.getAdapter() != null);
        // The love category holds two stickers from the server, and the static default list keeps
        // each sticker's full path.
        assertEquals(2, picker.loveRecycler.getAdapter().getItemCount());
        assertEquals("http://www.appdata.example/appdata/files/stickers/love/love_1.png", AdManager.defaultStickers.get(0).path);
        assertEquals(View.GONE, picker.animLayout.getVisibility());

        picker.flowerCard.performClick();
        picker.crownCard.performClick();
        // Two category taps in a row reuse the picker's existing threads.
        assertEquals(open, requestThreads());
        assertEquals("Crown", picker.stickerName.getText().toString());
        assertEquals(View.VISIBLE, picker.crownRecycler.getVisibility());
        assertEquals(View.GONE, picker.loveRecycler.getVisibility());
        ServerRule.waitFor(() -> picker.crownRecycler.getAdapter() != null);
        assertTrue(AdManager.crownStickers.get(1).path.endsWith("/stickers/crown/crown_2.png"));

        // Clicks the image of the second crown sticker; row() lays the list out first so its view
        // holder exists.
        row(picker.crownRecycler, 1).findViewById(R.id.img_sticker).performClick();
        assertTrue(picker.isFinishing());
        // The picker is driven to destroy so the threads started for it can end. The final wait
        // needs one sticker in the editor's static sticker view and the thread count back to its
        // starting value.
        controller.pause().stop().destroy();
        ServerRule.waitFor(() -> EditActivity_1.current_stickerview.stickers.size() == 1 && requestThreads() == before);
    }
}
