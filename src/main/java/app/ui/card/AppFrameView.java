package app.ui.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The one-argument constructor delegates with null attrs to C6.b_2.
 */
public class AppFrameView extends C6.b_2 {

    public AppFrameView(Context context) {
        this(context, null);
    }

    public AppFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
