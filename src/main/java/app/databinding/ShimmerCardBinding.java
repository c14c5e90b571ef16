/*
 * Binds a frame-layout root that contains a card with a shimmer placeholder, a content layout, a
 * title, a subtitle and an icon, keeping each as a final field. inflate creates the tree
 * unattached, optionally adds it to parent, and passes it to bind. bind searches the root for
 * seven children by ID in a set order and either builds the object or throws, naming the first
 * missing ID. The root itself is not looked up but cast to FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of a card layout with a shimmer placeholder.
 */
public final class ShimmerCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments come in the order bind gathers them, not the field order. Swapping the two TextView
   * parameters would still compile but would bind title and subtitle to the wrong views.
   */
  private ShimmerCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull CardView card, @NonNull FrameLayout frame, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.card = card;
    this.frame = frame;
    this.shimmer = shimmer;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the returned view is the layout's own root, which
    // bind then casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each search, so when the block is left the exception names exactly
    // the view that was not found. For example, if inner_card exists but inner_frame does not, the
    // message ends with the inner_frame resource name.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inner_card;
      CardView card = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.inner_frame;
      FrameLayout frame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.inner_shimmer;
      // findChildViewById searches the views under the root rather than the root itself, so these
      // views may sit at any depth inside the card.
      ShimmerFrameLayout shimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ShimmerCardBinding((FrameLayout) rootView, contentLayout, card, frame, shimmer,
          titleView, iconView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
