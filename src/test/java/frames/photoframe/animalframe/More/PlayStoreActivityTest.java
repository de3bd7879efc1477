/*
 * Drives the promotion screen under Robolectric with ServerRule in force. It clears
 * AdManager.promoItems, builds the activity and waits for the pager and its first page. It then
 * checks how the promoted apps are split between the pager and the grid. It taps install online
 * and offline, and advances the main looper's clock to see the pager turn on its own.
 */
package frames.photoframe.animalframe.More;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.testing.ServerRule;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void showsThePromotedAppsFromTheServer() {
        // Emptied before launch, so the size checked below can only come from what the activity
        // loads and not from a static list left by an earlier test.
        AdManager.promoItems = new ArrayList<>();
        PlayStoreActivity store = Robolectric.buildActivity(PlayStoreActivity.class).setup().get();
        AutoScrollViewPager pager = store.findViewById(R.id.viewpager);
        ServerRule.waitFor(() -> pager.getAdapter() != null);
        ServerRule.waitFor(() -> pager.findViewById(R.id.txt_title) != null);

        assertTrue("the data server lists at least five promoted apps", AdManager.promoItems.size() > 4);
        RecyclerView grid = store.findViewById(R.id.recycler_view);
        // Four entries are kept out of the grid and the rest are listed there; with six promoted
        // apps, for example, the grid would hold 2 items.
        assertEquals(AdManager.promoItems.size() - 4, grid.getAdapter().getItemCount());
        assertEquals(2, pager.getAdapter().getCount());
        ViewGroup dots = store.findViewById(R.id.dots_indicator);
        // The indicator's first child holds one dot per pager page, so its child count matches the
        // page count of 2.
        assertEquals(2, ((ViewGroup) dots.getChildAt(0)).getChildCount());
        // the first page shows the second app and opens its link
        assertEquals(AdManager.promoItems.get(1).title, ((TextView) pager.findViewById(R.id.txt_title)).getText().toString());
        pager.findViewById(R.id.txt_install).performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(AdManager.promoItems.get(1).link, open.getDataString());

        // With the connection reported down, the same install tap must start no activity and only
        // show a toast.
        ServerRule.setOnline(false);
        pager.findViewById(R.id.txt_install).performClick();
        assertNull(shadowOf(store).getNextStartedActivity());
        assertEquals("Check Your Internet Connection And Try Again.", ShadowToast.getTextOfLatestToast());

        // the pager moves on by itself every 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Page 0 becomes page 1 after one interval; idleFor runs the main-looper work that falls
        // due within those 3000 ms.
        assertEquals(1, pager.getCurrentItem());
    }
}
