/*
 * Keyframed whole-number value whose createAnimation hands its keyframe list to a new
 * IntegerKeyframeAnimation on each call, with the static check coming from BaseAnimatableValue.
 */
package animation.value;

import animation.Keyframe;
import animation.keyframes.IntegerKeyframeAnimation;
import animation.keyframes.KeyframeAnimation;

import java.util.List;

public class AnimatableIntegerValue extends BaseAnimatableValue  {
    public AnimatableIntegerValue(List<Keyframe> keyFrames) {
        super(keyFrames);
    }

    @Override
    public KeyframeAnimation createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
