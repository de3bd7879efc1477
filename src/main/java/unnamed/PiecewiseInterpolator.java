package unnamed;

import android.view.animation.Interpolator;

/**
 * An {@link Interpolator} that interpolates linearly between evenly spaced values,
 * where value {@code i} corresponds to the progress {@code i / (points.length - 1)}.
 */
public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] points;
    public final float step;

    public PiecewiseInterpolator(float[] points) {
        this.points = points;
        step = 1f / (points.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        // With 5 points the step is 0.25: input 0.6 gives index 2 (0.6 * 4 = 2.4) and local
        // fraction (0.6 - 0.5) / 0.25 = 0.4.
        int index = (int) (input * (points.length - 1));
        // Keeps index + 1 inside the array. This needs at least two points.
        index = Math.min(index, points.length - 2);

        return InlineHelpers.interpolate(points[index + 1], points[index], (input - index * step) / step, points[index]);
    }

}
