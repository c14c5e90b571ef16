/*
 * Keyframed color value whose createAnimation hands its keyframe list to a new
 * ColorKeyframeAnimation on each call, with the static check coming from BaseAnimatableValue.
 */
package animation.value;

import animation.Keyframe;
import animation.keyframes.ColorKeyframeAnimation;
import animation.keyframes.KeyframeAnimation;

import java.util.List;

public class AnimatableColorValue extends BaseAnimatableValue {
    public AnimatableColorValue(List<Keyframe> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation createAnimation() {
        return new ColorKeyframeAnimation(keyframes);
    }
}
