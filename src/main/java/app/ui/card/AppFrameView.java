/*
 * A CircularRevealFrameLayout subclass that adds no behaviour and can be built from code or from
 * XML; the two-argument constructor passes attributes straight to the Material superclass.
 */
package app.ui.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The one-argument constructor delegates with null attrs to com.google.android.material.circularreveal.CircularRevealFrameLayout.
 */
public class AppFrameView extends com.google.android.material.circularreveal.CircularRevealFrameLayout {

    public AppFrameView(Context context) {
        this(context, null);
    }

    public AppFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
