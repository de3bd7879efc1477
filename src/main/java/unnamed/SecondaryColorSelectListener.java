/*
 * Handles a tap on the second colour row.
 */
package unnamed;

import android.view.View;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

/**
 * The second colour row: colours the background behind the strip.
 */
public class SecondaryColorSelectListener implements ItemScrollListener.OnItemClickListener {
    public final Film_Strip_Activity activity;

    public SecondaryColorSelectListener(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position indexes both the adapter and backgroundColors, so the two lists have
        // to line up.
        activity.backgroundAdapter.setSelectedIndex(position);
        // The selected colour fills the capture layout.
        activity.captureLayout.setBackgroundColor(activity.backgroundColors.get(position));
    }
}
