/*
 * Text value that is either fixed or keyframed: a single TextDocument becomes a list with one
 * keyframe, and createAnimation hands the keyframes to a TextKeyframeAnimation.
 */
package animation.value;

import animation.Keyframe;
import animation.TextDocument;
import animation.keyframes.KeyframeAnimation;
import animation.keyframes.TextKeyframeAnimation;

import java.util.List;

public class AnimatableTextValue extends BaseAnimatableValue {

    public AnimatableTextValue(TextDocument rawValue) {
        super(rawValue);
    }

    public AnimatableTextValue(List<Keyframe> keyFrames) {
        super(keyFrames);
    }

    @Override
    public KeyframeAnimation createAnimation() {
        return new TextKeyframeAnimation(keyframes);
    }
}
