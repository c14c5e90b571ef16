/*
 * Callback that reports a clicked view, its position and another view.
 */
package app.adapters;

import android.view.View;

public interface OnItemViewClickListener {
    void onItemClick(View view, int position, View eView);
}
