/*
 * Binds a LinearLayout root that holds a button, two TextViews and a Lottie animation view,
 * checking each by ID and failing fast with the missing view's resource name. The one-argument
 * inflate builds the layout detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieButtonBinding {
  public final Button actionButton;

  public final TextView caption;

  public final LottieAnimationView animation;

  public final TextView label;

  private final LinearLayout root;

  /**
   * Parameter names differ from the fields: desc fills caption and title fills label.
   */
  private LottieButtonBinding(LinearLayout root, Button button,
      TextView desc, LottieAnimationView lottieAnimationView,
      TextView title) {
    this.root = root;
    this.actionButton = button;
    this.caption = desc;
    this.animation = lottieAnimationView;
    this.label = title;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static LottieButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is done by hand afterwards,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558436, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants, not the root itself. The first of the four
   * lookups to return null ends the labeled block with id still set to that view's ID.
   */
  public static LottieButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362095;
      Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362881;
      TextView desc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = 2131363387;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = 2131363730;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LottieButtonBinding((LinearLayout) rootView, button, desc, lottieAnimationView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
