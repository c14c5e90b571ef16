/*
 * Binds the list_container layout, a FrameLayout holding a progress bar, an empty-state layout and
 * a RecyclerView. The three-argument inflate is its only inflate entry point. bind fetches the
 * three children in order and throws on the first one it cannot find; the container field is the
 * root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ListContainerBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerLayout;

  public final ProgressBar progressBar;

  public final FrameLayout emptyLayout;

  public final RecyclerView listView;

  private ListContainerBinding(FrameLayout rootView, FrameLayout containerLayout,
      ProgressBar progressBar, FrameLayout emptyLayout, RecyclerView listView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers always state a parent and whether to attach.
   * Passing true requires a non-null parent for the addView call.
   */
  public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListContainerBinding bind(View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The root cast runs before any id is assigned. That is allowed because no break precedes
      // the first id assignment, which the later getResourceName(id) call depends on. A
      // non-FrameLayout root fails here with ClassCastException.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The RecyclerView comes from the containerList id but is stored in listView.
      id = R.id.containerList;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ListContainerBinding((FrameLayout) rootView, containerLayout, progressBar,
          emptyLayout, listView);
    }
    // Example: with progressBar and emptyLayout present but containerList absent, id holds
    // R.id.containerList and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
