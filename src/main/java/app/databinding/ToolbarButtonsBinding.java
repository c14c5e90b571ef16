/*
 * Binds the toolbar_buttons layout, a LinearLayout holding three image buttons, into final typed
 * fields. Both inflate overloads produce the view tree and call bind. bind looks up the first,
 * second and third buttons in that order and constructs the binding only when all three are found,
 * otherwise it throws with the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarButtonsBinding {
  private final LinearLayout rootView;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  private ToolbarButtonsBinding(LinearLayout rootView, ImageButton firstButton,
      ImageButton secondButton, ImageButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarButtonsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  public static ToolbarButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarButtonsBinding bind(View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Setting id before each lookup means a break leaves id naming the button that was not found.
    // Later buttons are skipped.
    missingId: {
      id = R.id.firstButton;
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      return new ToolbarButtonsBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton);
    }
    // Example: if only thirdButton is absent, id holds R.id.thirdButton, and the exception message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
