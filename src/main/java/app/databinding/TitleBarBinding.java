/*
 * Binds the title_bar layout, a RelativeLayout with a single title label, into a final field. Both
 * inflate overloads lead to bind, which finds the label by id and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding {
  private final RelativeLayout rootView;

  public final TextView titleText;

  private TitleBarBinding(RelativeLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TitleBarBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing. The caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBarBinding bind(View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after the label is found, so a root of another type throws
      // ClassCastException.
      return new TitleBarBinding((RelativeLayout) rootView, titleText);
    }
    // The only lookup is titleText, so this message always names that id when the label is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
