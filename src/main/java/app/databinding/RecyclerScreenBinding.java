/*
 * Binds a RelativeLayout screen that holds a list, title and empty-state text, a progress bar, a
 * nested RelativeLayout and several frames. Both inflate forms build the tree from one layout
 * resource and hand it to bind. bind resolves eight children by ID in a fixed order and builds the
 * holder only when all are found. The first missing child is reported by name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * headerLayout and the root are the same object, while footerLayout is a separate child found by
 * ID.
 */
public final class RecyclerScreenBinding {
  private final RelativeLayout rootView;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final FrameLayout contentFrame;

  public final RelativeLayout headerLayout;

  public final ProgressBar progressBar;

  public final RelativeLayout footerLayout;

  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  private RecyclerScreenBinding(RelativeLayout rootView, TextView titleText,
      RecyclerView recyclerView, TextView emptyText,
      FrameLayout contentFrame, RelativeLayout headerLayout,
      ProgressBar progressBar, RelativeLayout footerLayout,
      FrameLayout topFrame, FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent supplies layout params and nothing is attached.
   */
  public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives layout params from it but does not attach; addView below
    // does that on request.
    View root = inflater.inflate(2131558464, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerScreenBinding bind(View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so at a break id names the view that was missing.
    missingId: {
      id = 2131361933;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361934;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131361935;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362074;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // headerLayout is the root cast to RelativeLayout, not a looked-up child, so it is never
      // missing but throws ClassCastException for another root type.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = 2131362983;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363637;
      // Unlike headerLayout, this RelativeLayout is a child found by ID and can be missing.
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363647;
      FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = 2131363648;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once through headerLayout.
      return new RecyclerScreenBinding((RelativeLayout) rootView, titleText, recyclerView,
          emptyText, contentFrame, headerLayout, progressBar, footerLayout, topFrame,
          bottomFrame);
    }
    // getResourceName turns the ID held in id into a readable name; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
