/*
 * Turns the photo in the currently selected slot by a quarter turn, using the activity's rotate90
 * and putting the result back into the same view.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

/**
 * Turns the selected photo 90 degrees clockwise.
 */
public class RotateListener implements View.OnClickListener {
    public final Film_Strip_Activity activity;

    public RotateListener(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // selectedOption indexes imageViews, so it must be a valid slot.
        ImageView imageView = activity.imageViews[activity.selectedOption];
        // The slot's drawable must be a BitmapDrawable, or the cast throws.
        imageView.setImageBitmap(activity.rotate90((BitmapDrawable) imageView.getDrawable()));
    }
}
