/*
 * Strokes a path with a linear or radial gradient driven by three keyframe animations: start
 * point, end point and colors. The constructor adds this object as a listener of each animation
 * and adds each animation to the layer. draw derives a cache key from the animations' progress,
 * reuses or builds a shader, applies the current matrix to it, then leaves the stroking to the
 * base class. A COLOR_ARRAY value callback installs the dashPattern animation, whose Integer
 * values replace the gradient's color ints in applyDashPattern.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public class GradientStrokeContent extends BaseStrokeContent {
    public final String name;
    public final boolean hidden;
    /**
     * Progress is quantised to this many steps. The duration divided by 32 is truncated, so a
     * duration of 3200 gives 100 steps and progress is rounded to hundredths.
     */
    public final int cacheSteps;
    /**
     * Shaders already built, keyed by getCacheKey, so frames at the same quantised progress reuse
     * one shader instead of allocating a new one.
     */
    public final LongCache<LinearGradient> linearCache = new LongCache<>(10);
    public final LongCache<RadialGradient> radialCache = new LongCache<>(10);
    public final RectF bounds = new RectF();
    public final GradientKind gradientType;
    public final KeyframeAnimation<PointF, PointF> startPoint;
    public final KeyframeAnimation<PointF, PointF> endPoint;
    public final KeyframeAnimation<GradientColors, GradientColors> colorKeyframes;
    public ValueCallbackAnimation dashPattern;

    public GradientStrokeContent(AnimDrawable drawable, BaseLayer analysisLayer2, GradientStrokeModel model) {
        super(drawable, analysisLayer2, model.lineCap.toPaintCap(), model.lineJoin.toPaintJoin(), model.miterLimit, model.opacity, model.width, model.dashPattern, model.dashOffset);
        this.name = model.name;
        this.gradientType = model.gradientType;
        this.hidden = model.hidden;
        this.cacheSteps = (int) (drawable.composition.getDuration() / 32.0f);
        KeyframeAnimation<GradientColors, GradientColors> a2 = model.gradientColor.createAnimation();
        this.colorKeyframes = a2;
        a2.listeners.add(this);
        analysisLayer2.addAnimation(a2);
        KeyframeAnimation<PointF, PointF> a3 = model.startPoint.createAnimation();
        this.startPoint = a3;
        a3.listeners.add(this);
        analysisLayer2.addAnimation(a3);
        KeyframeAnimation<PointF, PointF> a4 = model.endPoint.createAnimation();
        this.endPoint = a4;
        a4.listeners.add(this);
        analysisLayer2.addAnimation(a4);
    }

    /**
     * With no dashPattern animation, the input array is returned untouched. If the lengths match,
     * the input is overwritten in place, which changes the GradientColors array it came from.
     * Otherwise a new array is made; for example, 3 input colors and 2 callback values give a new
     * int[2].
     */
    public final int[] applyDashPattern(int[] iArr) {
        int[] iArr2 = iArr;
        ValueCallbackAnimation callbackAnimation = this.dashPattern;
        if (callbackAnimation != null) {
            Integer[] numArr = (Integer[]) callbackAnimation.getValue();
            int i = 0;
            if (iArr2.length == numArr.length) {
                while (i < iArr2.length) {
                    iArr2[i] = numArr[i].intValue();
                    i++;
                }
            } else {
                iArr2 = new int[numArr.length];
                while (true) {
                    int i2 = i;
                    if (i2 >= numArr.length) {
                        break;
                    }
                    iArr2[i2] = numArr[i2].intValue();
                    i = i2 + 1;
                }
            }
        }
        return iArr2;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        // Refreshes bounds for the current matrix before the shader is chosen.
        getBounds(this.bounds, matrix, false);
        if (this.gradientType == GradientKind.LINEAR) {
            int h = getCacheKey();
            LinearGradient linearGradient = (LinearGradient) this.linearCache.get(h);
            if (linearGradient == null) {
                PointF point = this.startPoint.getValue();
                PointF point2 = this.endPoint.getValue();
                GradientColors dradientColor = this.colorKeyframes.getValue();
                // CLAMP repeats the end colors beyond the start and end points.
                linearGradient = new LinearGradient(point.x, point.y, point2.x, point2.y, applyDashPattern(dradientColor.colors), dradientColor.positions, Shader.TileMode.CLAMP);
                this.linearCache.put(h, linearGradient);
            }
            // The matrix is set on every draw, including for cached shaders, because the current
            // matrix can differ from the one in use when the shader was cached.
            linearGradient.setLocalMatrix(matrix);
            this.paint.setShader(linearGradient);
        } else {
            int h2 = getCacheKey();
            RadialGradient radialGradient = (RadialGradient) this.radialCache.get(h2);
            if (radialGradient == null) {
                PointF point3 = this.startPoint.getValue();
                PointF point4 = this.endPoint.getValue();
                GradientColors dradientColor2 = this.colorKeyframes.getValue();
                // The radius is the distance from the start point to the end point: start (0,0)
                // and end (3,4) give a radius of 5.
                radialGradient = new RadialGradient(point3.x, point3.y, (float) Math.hypot(point4.x - point3.x, point4.y - point3.y), applyDashPattern(dradientColor2.colors), dradientColor2.positions, Shader.TileMode.CLAMP);
                this.radialCache.put(h2, radialGradient);
            }
            radialGradient.setLocalMatrix(matrix);
            this.paint.setShader(radialGradient);
        }
        // The base class strokes with the paint that now holds the gradient shader.
        super.draw(canvas, matrix, i);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public <T> void addValueCallback(T t, ValueCallback<T> callback) {
        super.addValueCallback(t, callback);
        if (t == AnimProperty.COLOR_ARRAY) {
            if (this.dashPattern != null) {
                this.layer.animations.remove(this.dashPattern);
            }
            if (callback == null) {
                this.dashPattern = null;
                return;
            }
            this.dashPattern = new ValueCallbackAnimation<>(callback, null);
            this.dashPattern.listeners.add(this);
            this.layer.addAnimation(this.dashPattern);
        }
    }

    /**
     * Multiplies 31 and each nonzero rounded progress into a seed of 17, skipping zeros. For
     * example, with 100 steps and progress 0.5, 0.25 and 0, the rounded values are 50, 25 and 0,
     * giving 17*31*50*31*25 = 20421250.
     */
    public final int getCacheKey() {
        int cacheKey;
        int round = Math.round(this.startPoint.progress * this.cacheSteps);
        int round2 = Math.round(this.endPoint.progress * this.cacheSteps);
        int round3 = Math.round(this.colorKeyframes.progress * this.cacheSteps);
        if (round != 0) {
            cacheKey = 17 * 31 * round;
        } else {
            cacheKey = 17;
        }
        if (round2 != 0) {
            cacheKey = cacheKey * 31 * round2;
        }
        if (round3 != 0) {
            cacheKey = cacheKey * 31 * round3;
        }
        return cacheKey;
    }
}
