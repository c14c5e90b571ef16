/*
 * Binds the three_column layout, a LinearLayout holding three LinearLayout columns, into final
 * typed fields. The three-argument inflate builds the tree and hands it to bind. bind finds the
 * columns by id in left, center, right order and throws on the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ThreeColumnBinding {
  private final LinearLayout rootView;

  public final LinearLayout leftColumn;

  public final LinearLayout centerColumn;

  public final LinearLayout rightColumn;

  private ThreeColumnBinding(LinearLayout rootView, LinearLayout leftColumn,
      LinearLayout centerColumn, LinearLayout rightColumn) {
    this.rootView = rootView;
    this.leftColumn = leftColumn;
    this.centerColumn = centerColumn;
    this.rightColumn = rightColumn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists. When attachToParent is true, the parent must be non-null
   * because the root is added with addView.
   */
  public static ThreeColumnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThreeColumnBinding bind(View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each column's id is set just before its lookup, so a break leaves id naming that column.
    // Columns after the missing one are not checked.
    missingId: {
      id = R.id.leftColumn;
      LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.centerColumn;
      LinearLayout centerColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerColumn == null) {
        break missingId;
      }

      id = R.id.rightColumn;
      LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      // The root cast comes last, after the three lookups succeed, and fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ThreeColumnBinding((LinearLayout) rootView, leftColumn, centerColumn,
          rightColumn);
    }
    // Example: with leftColumn present and centerColumn absent, id holds R.id.centerColumn and
    // rightColumn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
