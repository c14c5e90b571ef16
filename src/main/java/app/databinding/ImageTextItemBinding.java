/*
 * Binds the image_text_item layout, a LinearLayout holding one image and one label, into final
 * typed fields. inflate builds the tree and calls bind, which fetches both children by id and
 * throws on the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding {
  private final LinearLayout rootView;

  public final ImageView iconImage;

  public final TextView labelText;

  private ImageTextItemBinding(LinearLayout rootView, ImageView iconImage, TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageTextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextItemBinding bind(View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The icon field is filled from the entryIconImage id and the label field from
      // entryLabelText, so the field names do not match the ids.
      id = R.id.entryIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.entryLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of another type therefore
      // passes the lookups and then throws ClassCastException.
      return new ImageTextItemBinding((LinearLayout) rootView, iconImage, labelText);
    }
    // Example: if entryIconImage is found but entryLabelText is not, id holds R.id.entryLabelText
    // and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
