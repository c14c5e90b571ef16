/*
 * Wraps a coordinator-layout screen in a holder of typed references to the views inside it.
 * inflate builds the view tree from one layout resource and passes its root to bind. bind finds
 * each required child by ID in a fixed order and creates the holder only when every lookup
 * succeeds. The first child that cannot be found ends the search with a NullPointerException that
 * names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorListBinding {
  /**
   * Private so callers reach the root only through getRoot(); bind stores the same object in
   * contentLayout as well.
   */
  private final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  public final ProgressBar progressBar;

  public final CoordinatorLayout contentLayout;

  public final RecyclerView recyclerView;

  public final FrameLayout footerFrame;

  private CoordinatorListBinding(CoordinatorLayout rootView,
      FloatingActionButton fab, ProgressBar progressBar,
      CoordinatorLayout contentLayout, RecyclerView recyclerView,
      FrameLayout footerFrame) {
    this.rootView = rootView;
    this.fab = fab;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.footerFrame = footerFrame;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CoordinatorListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view; attaching happens on the next lines.
    View root = inflater.inflate(2131558661, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoordinatorListBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this block leaves id set to the
    // first view that was not found.
    missingId: {
      id = 2131362526;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362830;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is exposed as contentLayout; this cast throws ClassCastException if the
      // bound view is not a CoordinatorLayout.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = 2131363914;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363915;
      FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      return new CoordinatorListBinding((CoordinatorLayout) rootView, fab, progressBar,
          contentLayout, recyclerView, footerFrame);
    }
    // Reached only through a break; getResourceName turns the failing ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
