/*
 * Binds a RelativeLayout root holding a MathView and two TextViews, failing with the missing
 * view's resource name when any of them is absent. The root is exposed twice, once as the private
 * root and once as contentContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.kexanie.library.MathView;

public final class MathRelativeBinding {
  public final RelativeLayout contentContainer;

  public final TextView captionText;

  public final MathView formulaView;

  public final TextView footerText;

  private final RelativeLayout root;

  /**
   * The titleText lookup becomes captionText; bind passes the same object for root and
   * relativeLayout.
   */
  private MathRelativeBinding(RelativeLayout root, RelativeLayout relativeLayout,
      MathView mathView, TextView titleText, TextView footerText) {
    this.root = root;
    this.contentContainer = relativeLayout;
    this.formulaView = mathView;
    this.captionText = titleText;
    this.footerText = footerText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static MathRelativeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558813, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MathRelativeBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131363098;
      MathView mathView = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mathView == null) {
        break missingId;
      }

      id = 2131363868;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363882;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The same root object fills both root and contentContainer.
      return new MathRelativeBinding(relativeLayout, relativeLayout, mathView,
          titleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
