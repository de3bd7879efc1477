/*
 * Holds the paints and path for drawing shadows. The constructor creates the shadow paint and
 * derives colors from black through setBaseColor. It also builds a dithered fill paint, which the
 * edge paint copies. The static color and stop arrays begin zero-filled.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class ShadowRenderer {

    public static final int[] fillColors = {0, 0, 0};
    public static final int[] shadowColors = {0, 0, 0, 0};
    public static final float[] fillStops = {0.0F, .5f, 1f};
    public static final float[] shadowStops = {0.0F, 0.0F, .5f, 1f};
    public final Path shadowPath = new Path();
    public Paint endPaint = new Paint();
    public final Paint shadowPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public int primaryAlpha;
    public int secondaryAlpha;
    public int tertiaryAlpha;

    public ShadowRenderer() {
        shadowPaint = new Paint();
        // This must run after shadowPaint is assigned, because setBaseColor sets that paint's
        // color.
        setBaseColor(Color.BLACK);
        endPaint.setColor(0);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    public void setBaseColor(int color) {
        // The three int fields hold colors from ColorHelper.withAlpha with 68, 20 and 0; only the
        // first is applied to shadowPaint.
        this.primaryAlpha = ColorHelper.withAlpha(color, 68);
        this.secondaryAlpha = ColorHelper.withAlpha(color, 20);
        this.tertiaryAlpha = ColorHelper.withAlpha(color, 0);
        shadowPaint.setColor(primaryAlpha);
    }
}
