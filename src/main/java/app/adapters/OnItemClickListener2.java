/*
 * Single-method callback that receives a clicked view and an integer.
 */
package app.adapters;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int i);
}
