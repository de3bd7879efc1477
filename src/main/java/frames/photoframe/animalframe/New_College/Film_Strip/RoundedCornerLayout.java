/*
 * Clips a FrameLayout and all its children to a rounded rectangle the size of the canvas, with
 * cornerRadius for each corner. The constructor sets a software layer, and draw wraps the base
 * drawing in a save, clip and restore, so the clip only applies to this view's own drawing.
 */
package frames.photoframe.animalframe.New_College.Film_Strip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {
    /**
     * Used as both the x and y radius of each corner in canvas units; it starts at zero, which
     * gives square corners.
     */
    public double cornerRadius;

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initLayerType(context);
    }

    @SuppressLint("WrongConstant")
    public final void initLayerType(Context context) {
        context.getResources().getDisplayMetrics();
        // A software layer, so path clipping in draw is rendered in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void draw(Canvas canvas) {
        int stateSave = canvas.save();
        Path clip = new Path();
        clip.addRoundRect(new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()), (float) this.cornerRadius, (float) this.cornerRadius, Path.Direction.CW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O, the path is first applied with REPLACE, so it overrides any clip
            // already on the canvas rather than intersecting with it.
            canvas.clipPath(clip, Region.Op.REPLACE);
        }
        canvas.clipPath(clip);
        super.draw(canvas);
        // Restoring to the saved count removes the clip, so drawing after this view is not cut to
        // its corners.
        canvas.restoreToCount(stateSave);
    }

    public double getCornerRadius() {
        return this.cornerRadius;
    }

    public void setCornerRadius(double cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
