/*
 * Interpolates integer values between a keyframe's start and end values. An installed value
 * callback gets the first chance to supply the value.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class IntegerKeyframeAnimation extends FrameAnimation {
    @Override
    public Object getValue(AnimationKeyframe keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }

    public int getIntValue(AnimationKeyframe<Integer> keyframe, float f) {
        // Both ends must be set before any value can be produced, even when a callback would
        // supply it.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        FrameValueCallback callback = this.valueCallback;
        if (callback != null) {
            // A non-null result from the callback replaces the linear value. A null result falls
            // through to the interpolation below.
            Integer value = (Integer) callback.resolveValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getInterpolatedProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        // 784923401 marks a cached int value that has not been filled in yet
        if (keyframe.startValueInt == 784923401) {
            // The unboxed ends are stored back on the keyframe, so later frames of the same
            // keyframe reuse them.
            keyframe.startValueInt = keyframe.startValue.intValue();
        }
        int start = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = keyframe.endValue.intValue();
        }
        int end = keyframe.endValueInt;
        PointF point = MathHelper.sharedPoint;
        // Linear blend, truncated toward zero. For start 10, end 30 and f 0.33, 0.33 * 20 + 10 =
        // 16.6, which becomes 16.
        return (int) ((f * (end - start)) + start);
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }
}
