/*
 * Factory that builds a new IntegerKeyframeAnimation over the keyframes this value was built with,
 * each time createAnimation is called.
 */
package unnamed;

import java.util.List;

public class IntegerAnimationFactory extends AnimatableValueBase<Integer, Integer> {
    @Override
    public FrameAnimationBase<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }

    public IntegerAnimationFactory(List<AnimationKeyframe<Integer>> list) {
        super(list);
    }
}
