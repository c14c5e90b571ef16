/*
 * Gives typed access to the ten public view fields of the constraint_card layout, rooted in a
 * ConstraintLayout. The three-argument inflate inflates the layout and calls bind, which can also
 * wrap a root inflated elsewhere. bind looks up nine children in a fixed order and takes
 * contentLayout from the root itself. It throws a NullPointerException naming the first missing
 * id, so every field of a returned holder is set.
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
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ConstraintCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * This is the same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final TextView captionText;

  /**
   * Looked up among the root's descendants by constraint_card_view, so the card sits inside the
   * ConstraintLayout rather than being the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView badgeText;

  private ConstraintCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leadingImage, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView valueText, @NonNull ImageView trailingImage, @NonNull TextView captionText,
      @NonNull CardView cardView, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.trailingImage = trailingImage;
    this.captionText = captionText;
    this.cardView = cardView;
    this.badgeText = badgeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the parent only supplies
    // layout params. attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.constraint_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported when several are missing. If
    // both third_text and badge_text are absent, the break after third_text fires first and the
    // message names third_text.
    missingId: {
      id = R.id.leading_image;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after the
      // first four lookups have already passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.trailing_image;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.constraint_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new ConstraintCardBinding((ConstraintLayout) rootView, leadingImage, firstText,
          secondText, thirdText, contentLayout, valueText, trailingImage, captionText, cardView,
          badgeText);
    }
    // Runs only when a lookup broke out of the block; a successful bind returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
