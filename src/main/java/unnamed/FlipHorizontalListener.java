/*
 * Mirrors the photo in the film strip's selected slot left to right; the activity's flipHorizontal
 * builds the new bitmap, which replaces the slot's picture.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

/**
 * Mirrors the selected photo left to right.
 */
public class FlipHorizontalListener implements View.OnClickListener {
    public final Film_Strip_Activity activity;

    public FlipHorizontalListener(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // selectedOption indexes imageViews, and that slot must hold a BitmapDrawable or the cast
        // below throws.
        ImageView imageView = activity.imageViews[activity.selectedOption];
        imageView.setImageBitmap(activity.flipHorizontal((BitmapDrawable) imageView.getDrawable()));
    }
}
