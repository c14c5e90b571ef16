/*
 * Binds a layout whose root FrameLayout holds a RecyclerView and a TextView. bind casts the root,
 * finds the two children by id, and throws naming the first one that is absent; the root fills
 * both rootView and the public frame field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class FrameRecyclerBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  private FrameRecyclerBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView, @NonNull TextView text) {
    this.rootView = rootView;
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558599, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the root, so this cast is the only way this step can fail, with a
      // ClassCastException rather than the missing-view error.
      FrameLayout frame = (FrameLayout) rootView;

      id = 2131363361;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // frame is passed for both rootView and the public frame field, so getRoot() and frame
      // return the same view.
      return new FrameRecyclerBinding2(frame, frame, recyclerView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
