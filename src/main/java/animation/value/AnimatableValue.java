/*
 * Contract for a value that is either static or keyframed and can build its own animation.
 */
package animation.value;

import animation.keyframes.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    boolean isStatic();
    KeyframeAnimation createAnimation();

    List getKeyframes();
}
