package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

/**
 * Root is a ScrollView holding one required button.
 */
public final class ScrollButtonBinding {
  private final ScrollView rootView;

  public final Button button;

  private ScrollButtonBinding(ScrollView rootView, Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this layout from the LayoutInflater.
   */
  public static ScrollButtonBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the resource are dropped, since there
    // is nothing to generate params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this layout from the LayoutInflater.
   */
  public static ScrollButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the new root. addView needs a non-null parent.
    View root = inflater.inflate(2131558466, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View into the layout via its ID.
   */
  public static ScrollButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131363013;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new ScrollButtonBinding((ScrollView) rootView, button);
    }
    // Reached only when the button lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
