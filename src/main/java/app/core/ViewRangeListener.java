/*
 * Callback given a view and the first and last indexes of a range.
 */
package app.core;

import android.view.View;

public abstract interface ViewRangeListener
{
  public abstract void onViewChanged(View view, int firstIndex, int lastIndex);
}
