/*
 * Binds the search_bar_dialog layout into final references to a submit button, a query input and a
 * hint label. Either inflate overload produces the tree and calls bind. bind looks up the three
 * children in order and constructs the binding only when all are found, otherwise it throws with
 * the name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the search_bar_dialog layout, whose root must be a LinearLayout. All three view fields are
 * non-null once bind() returns.
 */
public final class SearchBarBinding2 {
  private final LinearLayout rootView;

  public final Button submitButton;

  public final EditText queryInput;

  public final TextView hintText;

  private SearchBarBinding2(LinearLayout rootView, Button submitButton, EditText queryInput,
      TextView hintText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.queryInput = queryInput;
    this.hintText = hintText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller is responsible for adding
   * getRoot() to a hierarchy.
   */
  public static SearchBarBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBarBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is always done by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order submitButton, queryInput, hintText. When more than one view is
   * missing, only the first in that order is reported.
   */
  public static SearchBarBinding2 bind(View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.queryInput;
      EditText queryInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root of another type
      // gives ClassCastException rather than the missing-view exception.
      return new SearchBarBinding2((LinearLayout) rootView, submitButton, queryInput, hintText);
    }
    // Example: if submitButton exists but queryInput does not, id holds R.id.queryInput, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
