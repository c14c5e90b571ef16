/*
 * Callback for a selected item, given its view and position.
 */
package app.core;

import android.view.View;

public  interface ItemListener
{
  public abstract void onItemSelected(View mItem, int mPosition);
}
