/*
 * Binds the toolbar_content layout's root and its two required children, frame and chatShimmer, to
 * typed fields. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * each child up and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for toolbar_content.xml.
 */
public final class ToolbarContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ShimmerFrameLayout chatShimmer;

  private ToolbarContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ShimmerFrameLayout chatShimmer) {
    this.rootView = rootView;
    this.frame = frame;
    this.chatShimmer = chatShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and attaching is done by addView below.
    // A true attachToParent with a null parent therefore throws a NullPointerException there.
    View root = inflater.inflate(R.layout.toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContentBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.frame;
      // Searches the root's descendants. The target type comes from the variable, so a view of
      // another class throws ClassCastException.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.chatShimmer;
      ShimmerFrameLayout chatShimmer = ViewBindings.findChildViewById(rootView, id);
      if (chatShimmer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ToolbarContentBinding((LinearLayout) rootView, frame, chatShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
