/*
 * On each animation frame, reads the animator's current value as a Float and applies it to both
 * the X and Y scale of scaleHolder.view, so the view resizes uniformly.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleHolder scaleHolder;

    public ScaleAnimatorListener(ScaleHolder scaleHolder) {
        this.scaleHolder = scaleHolder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scaleFactor = (Float) animation.getAnimatedValue();
        scaleHolder.view.setScaleX(scaleFactor);
        scaleHolder.view.setScaleY(scaleFactor);
    }
}
