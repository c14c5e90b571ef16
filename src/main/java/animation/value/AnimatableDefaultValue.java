/*
 * Keyframed value whose createAnimation returns a new DefaultKeyframeAnimation over its keyframe
 * list, typed as that class rather than as the interface.
 */
package animation.value;

import animation.Keyframe;
import animation.keyframes.DefaultKeyframeAnimation;

import java.util.List;

public class AnimatableDefaultValue extends BaseAnimatableValue {

    public AnimatableDefaultValue(List<Keyframe> keyFrames) {
        super(keyFrames);
    }

    @Override
    public DefaultKeyframeAnimation createAnimation() {
        return new DefaultKeyframeAnimation(keyframes);
    }
}
