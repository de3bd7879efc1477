/*
 * Copies each animation frame's value into the alpha of the holder's target, so a ValueAnimator
 * drives the target's fade.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * AlphaListener
 */
public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScaleHolder holder;

    public AlphaUpdateListener(ScaleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float-valued animator; an int-valued animator would throw
        // ClassCastException here.
        float progress = (float) animation.getAnimatedValue();
        holder.target.setAlpha(progress);
    }
}
