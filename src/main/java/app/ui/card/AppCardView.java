package app.ui.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The one-argument constructor delegates with null attrs to com.google.android.material.card.MaterialCardView.
 */
public class AppCardView extends com.google.android.material.card.MaterialCardView {

    public AppCardView(Context context) {
        this(context, null);
    }

    public AppCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
