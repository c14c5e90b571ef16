/*
 * Binds a LinearLayout that holds a RecyclerView and a TextView. inflate, in a one-argument or
 * parent-aware form, creates the tree and calls bind. bind finds both children by ID and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView textView;

  private ListHeaderBinding(LinearLayout rootView, RecyclerView recyclerView,
      TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching, so the root is returned detached.
   */
  public static ListHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching follows on the next lines.
    View root = inflater.inflate(2131558467, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListHeaderBinding bind(View rootView) {
    int id;
    // id keeps the ID of the current lookup so the code after the block can name it.
    missingId: {
      id = 2131363057;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363867;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ListHeaderBinding((LinearLayout) rootView, recyclerView, textView);
    }
    // Reached after a failed lookup; the ID becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
