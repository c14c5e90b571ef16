/*
 * Binds a list screen whose root is a FrameLayout and exposes its RecyclerView and ProgressBar.
 * inflate creates the tree and passes it to bind. bind checks each child ID in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FrameListBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final FrameLayout contentFrame;

  public final ProgressBar progressBar;

  private FrameListBinding(FrameLayout rootView, RecyclerView recyclerView,
      FrameLayout contentFrame, ProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from the parent; addView
    // below attaches only on request.
    View root = inflater.inflate(2131558592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameListBinding bind(View rootView) {
    int id;
    // id records the current lookup, so after a break it names the missing view.
    missingId: {
      id = 2131361932;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentFrame is the root itself, not a child found by ID; it is the same object getRoot()
      // returns.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = 2131362646;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FrameListBinding((FrameLayout) rootView, recyclerView, contentFrame, progressBar);
    }
    // Only reached when a lookup returned null; the ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
