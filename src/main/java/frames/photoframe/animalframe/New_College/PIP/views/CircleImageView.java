/*
 * Clips the image to a circle centred in the view, rebuilt on each draw so that it follows the
 * current size.
 */
package frames.photoframe.animalframe.New_College.PIP.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside the largest circle that fits it.
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    public final Path clip = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Clipping before super.onDraw cuts the image itself. For example, a 200 by 100 view gets
        // radius 50 around (100, 50).
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
