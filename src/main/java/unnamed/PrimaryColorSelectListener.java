package unnamed;

import android.view.View;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

/**
 * The first colour row: colours the strip around the photos (the frame colour).
 */
public class PrimaryColorSelectListener implements ItemScrollListener.OnItemClickListener {
    public final Film_Strip_Activity activity;

    public PrimaryColorSelectListener(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.colorAdapter.setSelectedIndex(position);
        activity.mainFrame.setBackgroundColor(activity.colorList.get(position));
    }
}
