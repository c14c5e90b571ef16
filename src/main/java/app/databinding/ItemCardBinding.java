/*
 * Binds a card list item whose root is a ConstraintLayout: divider and background views, title,
 * artist, duration, index and source text, a thumbnail and an inner CardView. inflate creates and
 * optionally attaches the tree, then bind resolves every child by id and returns a full binding or
 * throws naming the first missing view. It matches CardItemBinding except that a duration TextView
 * is also required, so a layout without one fails in this bind only.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

public final class ItemCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView artistTextView;

  /**
   * Required here: a layout missing this view makes bind throw, even though the otherwise
   * identical CardItemBinding would accept it.
   */
  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView indexTextView;

  /**
   * Inner CardView found by its own id; it is separate from rootView, the ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView sourceTextView;

  @NonNull
  public final ImageView thumbImageView;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull View backgroundView, @NonNull TextView songTitle, @NonNull TextView artistTextView,
      @NonNull TextView durationTextView, @NonNull TextView indexTextView,
      @NonNull CardView root, @NonNull TextView sourceTextView,
      @NonNull ImageView thumbImageView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.backgroundView = backgroundView;
    this.songTitle = songTitle;
    this.artistTextView = artistTextView;
    this.durationTextView = durationTextView;
    this.indexTextView = indexTextView;
    this.root = root;
    this.sourceTextView = sourceTextView;
    this.thumbImageView = thumbImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies LayoutParams, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(2131558681, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return with id set to the lookup that failed, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.divider_view;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.artist_textView;
      TextView artistTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (artistTextView == null) {
        break missingId;
      }

      // The duration lookup sits between artist and index, the same order as the constructor
      // parameters, so a missing duration view is reported before the index view is checked.
      id = R.id.duration_textView;
      TextView durationTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.index_textView;
      TextView indexTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indexTextView == null) {
        break missingId;
      }

      id = 2131363142;
      CardView root = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.source_textView;
      TextView sourceTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sourceTextView == null) {
        break missingId;
      }

      id = R.id.thumb_imageView;
      ImageView thumbImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here, not the missing-view error.
      return new ItemCardBinding((ConstraintLayout) rootView, dividerView, backgroundView,
          songTitle, artistTextView, durationTextView, indexTextView, root, sourceTextView,
          thumbImageView);
    }
    // The exception names the id as a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
