/*
 * Shared base that keeps a keyframe list as given, without copying it, and answers isStatic,
 * getKeyframes and toString for the keyframed value types.
 */
package animation.value;

import animation.Keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class BaseAnimatableValue implements AnimatableValue {
    final List keyframes;

    BaseAnimatableValue(List keyframes) {
        this.keyframes = keyframes;
    }

    BaseAnimatableValue(Object value) {
        // A single value becomes one keyframe in an immutable singleton list.
        this(Collections.singletonList(new Keyframe(value)));
    }

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or one keyframe without interpolators.
        return keyframes.isEmpty() || (keyframes.size() == 1 && ((Keyframe)keyframes.get(0)).hasNoInterpolators());
    }

    @Override
    public List getKeyframes() {
        return keyframes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        // An empty list gives an empty string.
        return sb.toString();
    }
}
