/*
 * Keyframed number value whose createAnimation hands its keyframe list to a new
 * FloatKeyframeAnimation on each call, with the static check coming from BaseAnimatableValue.
 */
package animation.value;

import animation.Keyframe;
import animation.keyframes.FloatKeyframeAnimation;
import animation.keyframes.KeyframeAnimation;

import java.util.List;

public class AnimatableFloatValue extends BaseAnimatableValue {
    public AnimatableFloatValue(List<Keyframe> keyFrames) {
        super(keyFrames);
    }

    @Override
    public KeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
