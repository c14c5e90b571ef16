/*
 * Gives typed access to the views of the scroll_profile layout, whose root must be a
 * NestedScrollView. The three-argument inflate inflates the layout and calls bind, which can also
 * wrap an existing root. bind looks up eight children in a fixed order and takes scrollView from
 * the root itself. It throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScrollProfileBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The same object as the root that getRoot() returns, not a nested scroll view inside it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final TextView emptyText;

  private ScrollProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView scrollView, @NonNull CircleImageView avatarImage,
      @NonNull EditText inputText, @NonNull Button saveButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView itemsRecycler, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.avatarImage = avatarImage;
    this.inputText = inputText;
    this.saveButton = saveButton;
    this.progressBar = progressBar;
    this.itemsRecycler = itemsRecycler;
    this.emptyText = emptyText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only supplies layout params. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.scroll_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the failing view. For example,
    // with save_button and empty_text both missing, the block exits at save_button and the message
    // names it.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast happens after frame_layout and linear_layout were found. A root of the wrong type
      // that has those children still fails here with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.avatar_image;
      // A view under this id that is not a CircleImageView throws ClassCastException at this
      // assignment instead of being reported as missing.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.items_recycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ScrollProfileBinding((NestedScrollView) rootView, frameLayout, linearLayout,
          scrollView, avatarImage, inputText, saveButton, progressBar, itemsRecycler, emptyText);
    }
    // Reached only by a break; a successful bind returns the holder inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
