/*
 * Binds a ConstraintLayout screen that holds an image, a text view and two material buttons.
 * inflate builds the tree from a layout resource and calls bind. bind looks up each child by ID
 * and returns a holder only if all four exist. Otherwise it throws a NullPointerException with the
 * resource name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ImageActionBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final MaterialButton primaryButton;

  public final TextView textView;

  public final MaterialButton secondaryButton;

  /**
   * Private so that only bind can create a holder, and only with every view present.
   */
  private ImageActionBinding(ConstraintLayout rootView, ImageView imageView,
      MaterialButton primaryButton, TextView textView,
      MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.textView = textView;
    this.secondaryButton = secondaryButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false here keeps attaching under the caller's
    // control through attachToParent.
    View root = inflater.inflate(2131558591, parent, false);
    // Attaching requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageActionBinding bind(View rootView) {
    int id;
    // Storing each ID in id before its lookup lets the code after the block report exactly which
    // view was missing.
    missingId: {
      id = 2131362689;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363025;
      // The view under this ID must be a MaterialButton; another view type throws
      // ClassCastException rather than the missing-view error.
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363308;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131364014;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different root type throws ClassCastException
      // after all children were found.
      return new ImageActionBinding((ConstraintLayout) rootView, imageView, primaryButton,
          textView, secondaryButton);
    }
    // Only a break reaches this; the missing ID is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
