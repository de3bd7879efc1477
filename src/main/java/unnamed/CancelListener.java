/*
 * Works only on views and the animation the activity already holds. The slide-down animation is
 * started and the panel is then set to GONE in the same call.
 */
package unnamed;

import android.view.View;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

/**
 * Closes the quick panel of the tapped photo.
 */
public class CancelListener implements View.OnClickListener {
    public final Film_Strip_Activity activity;

    public CancelListener(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.quickLayout.startAnimation(activity.slideDownAnimation);
        activity.quickLayout.setVisibility(View.GONE);
    }
}
