/*
 * Holds a layer's transform properties, each as an animatable value, plus a visibility flag. The
 * constructor sets the properties and they do not change after that. createContent wraps the whole
 * model in a LayerTransformAnimation. The no-argument constructor leaves every property null, so
 * any getter may return null.
 */
package animation.value;

import animation.composition.AnimationComposition;
import animation.content.Content;
import animation.keyframes.LayerTransformAnimation;
import animation.layer.Layer;
import animation.model.ContentModel;

import com.airbnb.lottie.o_2;

public class LayerTransform implements ContentModel {
    private final StaticOrKeyframedValue anchor;
    private final AnimatableValue position;
    private final AnimatableTextValue scale;
    private final AnimatableScaleValue rotation;
    private final AnimatableColorValue opacity;
    private final AnimatableScaleValue startOpacity;
    private final AnimatableScaleValue endOpacity;
    private final AnimatableScaleValue skew;
    /**
     * visible starts false and is the only field that can change after construction, through
     * setVisible.
     */
    private final AnimatableScaleValue skewAngle;    private boolean visible = false;

    public LayerTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }
    @Override
    public Content toContent(o_2 drawable, AnimationComposition composition, Layer layer) {
        return null;
    }

    public StaticOrKeyframedValue getAnchor() {
        return anchor;
    }

    public AnimatableScaleValue getSkewAngle() {
        return skewAngle;
    }

    public AnimatableColorValue getOpacity() {
        return opacity;
    }

    public AnimatableValue getPosition() {
        return position;
    }

    public AnimatableScaleValue getRotation() {
        return rotation;
    }

    public AnimatableTextValue getScale() {
        return scale;
    }

    public AnimatableScaleValue getStartOpacity() {
        return startOpacity;
    }

    public AnimatableScaleValue getEndOpacity() {
        return endOpacity;
    }

    public AnimatableScaleValue getSkew() {
        return skew;
    }

    /**
     * Each call builds a new LayerTransformAnimation over this same model.
     */
    public LayerTransformAnimation createContent() {
        return new LayerTransformAnimation(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The parameters run in a different order from the fields: skew and skewAngle come before
     * startOpacity and endOpacity, so callers must pass them in that order.
     */
    public LayerTransform(StaticOrKeyframedValue anchor, AnimatableValue position, AnimatableTextValue scale,
                            AnimatableScaleValue rotation, AnimatableColorValue opacity, AnimatableScaleValue skew,
                            AnimatableScaleValue skewAngle, AnimatableScaleValue startOpacity,
                            AnimatableScaleValue endOpacity) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

}
