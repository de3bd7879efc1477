/*
 * Mirrors the photo in the film strip's selected slot top to bottom by redrawing its bitmap
 * through a matrix into a new bitmap that replaces the slot's picture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;

/**
 * Mirrors the selected photo top to bottom.
 */
public class FlipVerticalListener implements View.OnClickListener {
    public final Film_Strip_Activity activity;

    public FlipVerticalListener(Film_Strip_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageView imageView = activity.imageViews[activity.selectedOption];
        // The slot must hold a BitmapDrawable, or this cast throws.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Matrix matrix = new Matrix();
        // A y scale of -1 flips the rows while x stays 1; createBitmap moves the mirrored result
        // back to the origin.
        matrix.preScale(1.0f, -1.0f);
        // No filtering is needed for a pure mirror, and the new bitmap keeps the full width and
        // height.
        imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false));
    }
}
