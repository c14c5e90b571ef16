/*
 * Binds a layout whose root LinearLayout holds an ImageView and a RecyclerView. The one-argument
 * inflate creates a detached tree, while the three-argument form can attach it to a parent. Both
 * end in bind, which resolves the children by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class IconListBinding {
  private final LinearLayout rootView;

  public final LinearLayout bodyLayout;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  private IconListBinding(LinearLayout rootView, LinearLayout bodyLayout,
      ImageView imageView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  public static IconListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater builds matching layout params; false leaves attaching
    // to the check below.
    View root = inflater.inflate(2131558469, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconListBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child is present.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      // id is set before each lookup so a break leaves it at the missing view.
      id = 2131363064;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363063;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new IconListBinding((LinearLayout) rootView, bodyLayout, imageView, recyclerView);
    }
    // getResourceName gives the readable name of the ID held in id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
