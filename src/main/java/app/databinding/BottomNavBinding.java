/*
 * Wraps a layout whose root is a RelativeLayout holding one required BottomNavigationView, and
 * gives typed access to both; inflate builds the tree and hands its root to bind, or a caller can
 * bind a view it already has.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding {
  public final BottomNavigationView bottomNav;

  /**
   * This is the same object as root, because bind passes the cast root view for both arguments.
   */
  public final RelativeLayout container;

  private final RelativeLayout root;

  private BottomNavBinding(RelativeLayout root, RelativeLayout container,
      BottomNavigationView bottomNav) {
    this.root = root;
    this.container = container;
    this.bottomNav = bottomNav;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static BottomNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomNavBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded, so the inflater returns the layout root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomNavBinding bind(View rootView) {
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = 2131363000;
      BottomNavigationView bottomNav = (BottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      return new BottomNavBinding(container, container, bottomNav);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
