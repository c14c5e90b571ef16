package app.core;

import android.view.View;

/**
 * Receives the clicked view and the position the caller reports.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
