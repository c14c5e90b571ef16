// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry here serves: only the members the app calls.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes an item's look by its place: position 0 is centred, -1 and 1 are one item to either side. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
