/*
 * Binds a profile card layout rooted in a CardView that holds image views, including a
 * CircleImageView avatar, two LinearLayout groups, six text views and a Button. inflate produces
 * the tree and hands it to bind. bind looks up all fourteen children by id in a fixed order and
 * builds the holder only when every one is present; otherwise it throws a NullPointerException
 * with the first missing id's resource name. Fields are final and public, so callers read views
 * straight off the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

public final class ProfileCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Typed as CircleImageView so callers get its API; a plain ImageView at this id would fail
   * bind's cast.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView priceText;

  /**
   * A plain Button; bind's cast also accepts its subclasses.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Private; bind is the only caller and passes every view non-null and in this parameter order.
   */
  private ProfileCardBinding(@NonNull CardView rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull CircleImageView avatarImage,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull TextView titleText,
      @NonNull LinearLayout footerLayout, @NonNull TextView subtitleText,
      @NonNull TextView bodyText, @NonNull TextView dateText, @NonNull TextView captionText,
      @NonNull TextView priceText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.avatarImage = avatarImage;
    this.detailsLayout = detailsLayout;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.dateText = dateText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.actionButton = actionButton;
  }

  /**
   * Returns the CardView root; the child fields are views inside it.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false here keeps attachment under this method's
    // control, which then requires a non-null parent when attaching.
    View root = inflater.inflate(2131558514, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break leaves the failing id there for the
    // message below.
    missingId: {
      id = R.id.firstImage;
      ImageView firstImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // findChildViewById searches below rootView; the CircleImageView cast throws
      // ClassCastException if a view of another type carries this id.
      id = R.id.avatarImage;
      CircleImageView avatarImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase names; each must match the layout exactly or the
      // lookup returns null.
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Last lookup: reaching it means all thirteen earlier views were found.
      id = R.id.actionButton;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor order; swapping two same-typed views such as
      // subtitleText and bodyText would still compile but bind the wrong views.
      return new ProfileCardBinding((CardView) rootView, firstImage, secondImage, avatarImage,
          detailsLayout, iconImage, badgeImage, titleText, footerLayout, subtitleText, bodyText,
          dateText, captionText, priceText, actionButton);
    }
    // Example: if only priceText is absent, the first twelve lookups succeed, the break leaves id
    // at R.id.priceText, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
