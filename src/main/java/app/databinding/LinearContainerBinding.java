/*
 * Gives typed access to a LinearLayout root and three required children found by ID: two
 * LinearLayouts and a TextView. Only the three-argument inflate exists, so callers always supply a
 * parent and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearContainerBinding {
  public final LinearLayout body;

  public final LinearLayout header;

  private final LinearLayout root;

  public final TextView title;

  private LinearContainerBinding(LinearLayout root, LinearLayout body,
      LinearLayout header, TextView title) {
    this.root = root;
    this.body = body;
    this.header = header;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static LinearContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558782, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run body, then header, then title. id is reassigned before each one, so when a lookup
   * returns null the break leaves id naming that view and the error reports it. A child of the
   * wrong type fails its cast with ClassCastException instead.
   */
  public static LinearContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362344;
      LinearLayout body = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131362426;
      LinearLayout header = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131363044;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LinearContainerBinding((LinearLayout) rootView, body, header, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
