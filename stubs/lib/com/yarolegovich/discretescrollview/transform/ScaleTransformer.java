// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry here serves: only the members the app calls.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Shrinks items as they move away from the centre, down to the minimum scale one item away. */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;
    private float maxScale = 1f;

    @Override
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
