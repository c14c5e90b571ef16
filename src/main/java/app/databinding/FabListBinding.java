/*
 * Binds a list screen laid out in a RelativeLayout: an empty-state frame, an image frame, a
 * floating action button, a progress bar and a RecyclerView. inflate creates the tree and bind
 * resolves each child by id, returning a complete binding or throwing on the first missing one.
 * The root RelativeLayout serves as both rootView and contentLayout, so both point to one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;

public final class FabListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FabListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull FrameLayout emptyFrame, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout imageFrame, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyFrame = emptyFrame;
    this.fab = fab;
    this.imageFrame = imageFrame;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no parent: nothing is attached, and the root's layout_
    // attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558479, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the content layout, so this step needs no lookup and cannot break out;
      // only a root that is not a RelativeLayout makes the cast throw.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.empty_frame;
      FrameLayout emptyFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyFrame == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.image_frame;
      FrameLayout imageFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = 2131363250;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363350;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentLayout is passed twice on purpose: once as the private root returned by getRoot and
      // once as the public field.
      return new FabListBinding(contentLayout, contentLayout, emptyFrame, fab,
          imageFrame, progressBar, recyclerView);
    }
    // Reached only through a break, so id holds the first lookup that returned null and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
