/*
 * Keyframed value whose createAnimation returns a new TransformKeyframeAnimation over its
 * keyframes, typed as that class.
 */
package animation.value;

import animation.Keyframe;
import animation.keyframes.TransformKeyframeAnimation;

import java.util.List;

public class AnimatableTransformValue extends BaseAnimatableValue {
    public AnimatableTransformValue(List<Keyframe> keyframes) {
        super(keyframes);
    }

    @Override
    public TransformKeyframeAnimation createAnimation() {
        return new TransformKeyframeAnimation(keyframes);
    }
}
