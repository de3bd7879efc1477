/*
 * Hides the quick layout, marks only the tapped tab as selected and shows that tab's panel.
 * Position 2 takes the backgrounds layout and hides the control layer. Positions 0 and 1 each show
 * one panel inside the control layer, then slide that layer up.
 */
package unnamed;

import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

/**
 * Opens the panel of the tapped tab: 0 adjust and 1 filter in the control layer, 2 the colours.
 */
public class TabClickListener implements SmartTabLayout.OnTabClickListener {
    public final Film_Strip_Activity activity;

    public TabClickListener(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClicked(int position) {
        activity.quickLayout.setVisibility(View.GONE);
        // The loop assumes exactly three tabs. A position outside 0 to 2 selects none and falls to
        // the else branch with all three panels hidden.
        for (int i = 0; i < 3; i++) {
            activity.tabLayout.getTabAt(i).setSelected(i == position);
        }
        if (position == 2) {
            activity.controlLayer.setVisibility(View.GONE);
            // The third argument is the colours panel; the else branch always passes GONE there.
            activity.setPanelVisibility(View.GONE, View.GONE, View.VISIBLE);
            activity.backgroundsLayout.startAnimation(activity.slideUpAnimation);
        } else {
            activity.setPanelVisibility(position == 0 ? View.VISIBLE : View.GONE, position == 1 ? View.VISIBLE : View.GONE, View.GONE);
            activity.controlLayer.setVisibility(View.VISIBLE);
            activity.controlLayer.startAnimation(activity.slideUpAnimation);
        }
    }
}
