/*
 * Single-method callback interface that receives a View and an int.
 */
package app.adapters;

import android.view.View;

public interface OnItemSelectedListener {
    void onItemSelected(View view, int i);
}
