/*
 * Animated position whose x and y come from two separate scale values. Each axis gets its own
 * animation, and a SplitDimensionPathAnimation combines the two.
 */
package animation.value;

import animation.keyframes.KeyframeAnimation;
import animation.keyframes.SplitDimensionPathAnimation;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue {
    private final AnimatableScaleValue xDimension;
    private final AnimatableScaleValue yDimension;

    public AnimatableSplitDimensionPathValue(AnimatableScaleValue xDimension, AnimatableScaleValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public boolean isStatic() {
        // Static only when both axes are static.
        return xDimension.isStatic() && yDimension.isStatic();
    }

    @Override
    public KeyframeAnimation createAnimation() {
        return new SplitDimensionPathAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }

    @Override
    public List getKeyframes() {
        // There is no single keyframe list to return, so this always throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
