/*
 * Binds a CoordinatorLayout root holding a NestedScrollView, two Buttons, a LinearLayout footer, a
 * MathView and a RecyclerView, all required. inflate keeps the inflater from attaching and
 * attaches by hand when asked. bind then resolves each child and throws with the first missing
 * view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.github.kexanie.library.MathView;

public final class MathScrollBinding {
  public final Button primaryButton;

  /**
   * Found by searching from the root like the others, so bind does not depend on which views are
   * nested inside this scroll view.
   */
  public final NestedScrollView scrollView;

  public final Button secondaryButton;

  public final LinearLayout footer;

  public final MathView mathView;

  public final RecyclerView list;

  private final CoordinatorLayout root;

  private MathScrollBinding(CoordinatorLayout root, NestedScrollView scrollView,
      Button primaryButton, Button secondaryButton, LinearLayout footer,
      MathView mathView, RecyclerView list) {
    this.root = root;
    this.scrollView = scrollView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footer = footer;
    this.mathView = mathView;
    this.list = list;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static MathScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the returned
    // view the layout root. parent may be null only when attachToParent is false.
    View root = inflater.inflate(2131558506, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in fixed order, and each failure leaves id set to that view. The root is cast
   * to CoordinatorLayout only after all six succeed, so a wrong root type surfaces as
   * ClassCastException.
   */
  public static MathScrollBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131363011;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363018;
      Button primaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363216;
      Button secondaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363262;
      LinearLayout footer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131363687;
      MathView mathView = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mathView == null) {
        break missingId;
      }

      id = 2131363702;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new MathScrollBinding((CoordinatorLayout) rootView, scrollView, primaryButton,
          secondaryButton, footer, mathView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
