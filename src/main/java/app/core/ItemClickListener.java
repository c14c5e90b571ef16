package app.core;

import android.view.View;

/**
 * Receives the clicked view and the position the caller reports. The method is onItemClick2, so a
 * class can take these clicks apart from another listener's onItemClick(View, int).
 */
public interface ItemClickListener {
    void onItemClick2(View view, int position);
}
