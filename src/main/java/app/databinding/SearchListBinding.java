/*
 * Binds a LinearLayout search screen with a title, a list and a text field. inflate creates the
 * tree and calls bind. bind finds the three children by ID in order and creates the holder only
 * when all exist. Otherwise it throws a NullPointerException naming the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class SearchListBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final EditText editText;

  private SearchListBinding(LinearLayout rootView, TextView titleText,
      RecyclerView recyclerView, EditText editText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.editText = editText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; false defers attaching to the flag check
    // below.
    View root = inflater.inflate(2131558663, parent, false);
    // Attaching needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchListBinding bind(View rootView) {
    int id;
    // id is updated before every lookup so the message after the block names the view that failed.
    missingId: {
      id = 2131363052;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363053;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363467;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after the
      // children were found.
      return new SearchListBinding((LinearLayout) rootView, titleText, recyclerView, editText);
    }
    // Only a failed lookup reaches this; the ID is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
