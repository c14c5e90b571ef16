/*
 * Keyframed scale value whose createAnimation hands its keyframe list to a new
 * ScaleKeyframeAnimation on each call, with the static check coming from BaseAnimatableValue.
 */
package animation.value;

import animation.Keyframe;
import animation.keyframes.KeyframeAnimation;
import animation.keyframes.ScaleKeyframeAnimation;

import java.util.List;

public class AnimatableScaleValue extends BaseAnimatableValue {
    public AnimatableScaleValue(List<Keyframe> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation createAnimation() {
        return new ScaleKeyframeAnimation(keyframes);
    }
}
