/*
 * Binds a list row rooted in a LinearLayout with title and subtitle text, an icon and a circular
 * progress indicator. inflate builds the row from a layout resource, can attach it to a parent,
 * and then calls bind. bind resolves the four children in a fixed order and creates the holder
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final CircularProgressIndicator progressIndicator;

  private ProgressItemBinding(LinearLayout rootView, TextView titleText,
      TextView subtitleText, ImageView iconImage,
      CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.progressIndicator = progressIndicator;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with false so layout params come from the parent without attaching;
    // the flag below decides whether to attach.
    View root = inflater.inflate(2131558669, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressItemBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it holds the view that was not found.
    missingId: {
      id = 2131362574;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362575;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362595;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362596;
      // This cast requires the material CircularProgressIndicator class; any other view under this
      // ID throws ClassCastException.
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a LinearLayout or this cast throws.
      return new ProgressItemBinding((LinearLayout) rootView, titleText, subtitleText, iconImage,
          progressIndicator);
    }
    // getResourceName turns the missing ID into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
