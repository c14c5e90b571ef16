/*
 * Holds typed references to the child views of one inflated card layout whose root is a
 * ConstraintLayout. inflate builds the view tree, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each required child by id in a fixed order and either returns a
 * fully filled binding or throws on the first child it cannot find. All fields are final, so a
 * binding never changes after bind returns and callers read the public fields directly.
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

public final class CardItemBinding {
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

  @NonNull
  public final TextView indexTextView;

  /**
   * A child CardView found by its own id inside the ConstraintLayout; it is a different object
   * from rootView, which is what getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView sourceTextView;

  @NonNull
  public final ImageView thumbImageView;

  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull View backgroundView, @NonNull TextView songTitle, @NonNull TextView artistTextView,
      @NonNull TextView indexTextView, @NonNull CardView root, @NonNull TextView sourceTextView,
      @NonNull ImageView thumbImageView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.backgroundView = backgroundView;
    this.songTitle = songTitle;
    this.artistTextView = artistTextView;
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
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies LayoutParams and attaching
    // is done by hand below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(2131558683, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed,
    // skipping the return, so the error below names the first missing view and no later lookups
    // run.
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

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new CardItemBinding((ConstraintLayout) rootView, dividerView, backgroundView,
          songTitle, artistTextView, indexTextView, root, sourceTextView, thumbImageView);
    }
    // The failing id is turned into its resource name so the exception text says which view was
    // absent rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
