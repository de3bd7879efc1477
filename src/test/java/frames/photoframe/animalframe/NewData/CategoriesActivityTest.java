/*
 * Checks the category list screen. loaded() builds the activity and returns only once its adapter
 * is set. row() forces a measure and layout pass so that a view holder exists for the asked
 * position before its views are read. One test reads the second row's name and follows its tap to
 * the sub-category screen with the category id as an extra; the other switches the connection off
 * first and expects a toast instead of a new activity.
 */
package frames.photoframe.animalframe.NewData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    static View row(RecyclerView list, int position) {
        // Without an exact 1080 by 1920 measure and layout the RecyclerView has no bound children
        // in the test, and findViewHolderForAdapterPosition may come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static CategoriesActivity loaded() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // Later checks read the list and its adapter, so the helper waits on activity.adapter
        // before handing the activity back.
        ServerRule.waitFor(() -> activity.adapter != null);
        return activity;
    }

    // The server's categories are listed by name; a tap opens that category's frames.
    @Test
    public void categoryTapOpensItsFrames() {
        CategoriesActivity activity = loaded();
        RecyclerView list = activity.findViewById(R.id.recycler_top6);
        // The loading view is hidden once the list is showing.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_anim).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        View lion = row(list, 1);
        assertEquals("Lion", ((TextView) lion.findViewById(R.id.txt_categories)).getText().toString());

        lion.findViewById(R.id.card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoriesActivity.class.getName(), next.getComponent().getClassName());
        // The extra is the lower-case id, which differs from the displayed name "Lion".
        assertEquals("lion", next.getStringExtra("id"));
    }

    // Offline, a category tap only says so.
    @Test
    public void offlineCategoryTapOnlyToasts() {
        CategoriesActivity activity = loaded();
        ServerRule.setOnline(false);
        row((RecyclerView) activity.findViewById(R.id.recycler_top6), 0).findViewById(R.id.card).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
