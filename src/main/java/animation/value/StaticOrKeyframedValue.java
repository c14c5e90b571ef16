/*
 * Keyframe-list value that picks its animation type from the first keyframe: a
 * FloatKeyframeAnimation when it has no interpolators, and a KeyframedValueAnimation otherwise.
 */
package animation.value;

import animation.Keyframe;
import animation.keyframes.FloatKeyframeAnimation;
import animation.keyframes.KeyframeAnimation;
import animation.keyframes.KeyframedValueAnimation;

import java.util.List;

public class StaticOrKeyframedValue implements AnimatableValue {
    private final List keyframes;

    public StaticOrKeyframedValue(List<Keyframe> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public boolean isStatic() {
        // Unlike BaseAnimatableValue, this does not count an empty list as static.
        return keyframes.size() == 1 && ((Keyframe)keyframes.get(0)).hasNoInterpolators();
    }

    @Override
    public KeyframeAnimation createAnimation() {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        if (((Keyframe)keyframes.get(0)).hasNoInterpolators()) {
            return new FloatKeyframeAnimation(keyframes);
        }

        return new KeyframedValueAnimation(keyframes);
    }

    @Override
    public List getKeyframes() {
        return keyframes;
    }
}
