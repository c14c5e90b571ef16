package app.ui.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The one-argument constructor delegates with null attrs to D6.a_2.
 */
public class AppCardView extends D6.a_2 {

    public AppCardView(Context context) {
        this(context, null);
    }

    public AppCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
