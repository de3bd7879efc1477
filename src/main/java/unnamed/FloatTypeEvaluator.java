/*
 * Interpolates between two Float values with a FloatEvaluator for animations, and flattens small
 * results to zero.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class FloatTypeEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator;

    public FloatTypeEvaluator(EvaluatorConfig config) {
        floatEvaluator = new FloatEvaluator();
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float) startValue;
        Float end = (Float) endValue;

        float result = floatEvaluator.evaluate(fraction, start, end);
        // Results below 0.1, negative ones included, become 0: fraction 0.05 between 0 and 1 gives
        // 0.05, which is returned as 0.0.
        return result < 0.1f ? 0.0f : result;
    }
}
