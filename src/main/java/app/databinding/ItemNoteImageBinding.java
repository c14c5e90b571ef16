/*
 * Wraps a FrameLayout layout whose only bound child is the note ImageView. inflate creates the
 * tree detached, attaches it only when asked, and calls bind, which requires that single child and
 * throws otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for item_note_image.xml.
 */
public final class ItemNoteImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView noteimage;

  private ItemNoteImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView noteimage) {
    this.rootView = rootView;
    this.noteimage = noteimage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The inflater was given the parent only to size the root's layout
      // parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteImageBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.noteimage;
      ImageView noteimage = ViewBindings.findChildViewById(rootView, id);
      if (noteimage == null) {
        break missingId;
      }

      // With just one lookup, reaching here means noteimage exists. The cast throws if the root is
      // not a FrameLayout.
      return new ItemNoteImageBinding((FrameLayout) rootView, noteimage);
    }
    // Only the noteimage lookup can fail, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
