/*
 * Binds the detail_panel layout, a RelativeLayout root holding two dozen typed children, into one
 * object so callers reach them without repeated lookups. Control always runs inflate, then bind,
 * then the private constructor. bind checks the children one by one in a fixed order and stops at
 * the first missing view, so the exception names only that one view even when several are missing.
 * One field, footerLayout, is not a child but the root itself, so it and getRoot return the same
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding {
  private final RelativeLayout rootView;

  public final Button actionButton;

  public final CardView cardView;

  public final TextView captionText;

  public final ImageView badgeImage;

  public final ImageView closeImage;

  public final TextView countText;

  public final ImageView iconImage;

  public final TextView dateText;

  public final TextView descriptionText;

  public final RelativeLayout headerLayout;

  public final TextView likeText;

  public final TextView locationText;

  public final TextView moreText;

  /**
   * Filled from R.id.listView. Several other fields come from ids whose names differ from the
   * field names, so search by the id when renaming in the layout.
   */
  public final RecyclerView listView;

  public final RecyclerView galleryList;

  public final RecyclerView relatedList;

  public final LinearLayout detailsLayout;

  /**
   * Holds the same object as rootView and is never looked up by id.
   */
  public final RelativeLayout footerLayout;

  public final TextView priceText;

  public final TextView reviewText;

  public final WebView webView;

  public final TextView ratingText;

  public final TextView shareText;

  public final TextView subtitleText;

  public final TextView timeText;

  /**
   * Filled from R.id.detailTitleText, not from an id matching the field name.
   */
  public final TextView titleText;

  /**
   * Parameter order differs from field declaration order, and many parameters share the type
   * TextView. A swapped argument would still compile but would bind the wrong view, so the call in
   * bind must keep exactly this order.
   */
  private DetailPanelBinding(RelativeLayout rootView, Button actionButton, CardView cardView,
      TextView titleText, RecyclerView listView, WebView webView, TextView subtitleText,
      TextView descriptionText, RecyclerView relatedList, TextView priceText,
      LinearLayout detailsLayout, TextView ratingText, TextView reviewText, TextView countText,
      RelativeLayout headerLayout, ImageView iconImage, RelativeLayout footerLayout,
      TextView captionText, ImageView badgeImage, TextView dateText, TextView timeText,
      TextView locationText, RecyclerView galleryList, ImageView closeImage, TextView shareText,
      TextView likeText, TextView moreText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.titleText = titleText;
    this.listView = listView;
    this.webView = webView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.relatedList = relatedList;
    this.priceText = priceText;
    this.detailsLayout = detailsLayout;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.countText = countText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.captionText = captionText;
    this.badgeImage = badgeImage;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.galleryList = galleryList;
    this.closeImage = closeImage;
    this.shareText = shareText;
    this.likeText = likeText;
    this.moreText = moreText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DetailPanelBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a lookup returns null the break leaves id naming
   * exactly that view, and no later lookups run.
   */
  public static DetailPanelBinding bind(View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The title uses the detailTitleText id, so a layout that only has a view with id titleText
      // fails here.
      id = R.id.detailTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.webView;
      // A missing WebView stops the bind here. Every view after it in the order, from subtitleText
      // onward, is then not checked.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.relatedList;
      RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The cast assumes this id is a RelativeLayout in the layout. Another view type with this id
      // throws ClassCastException rather than the missing-view exception.
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id stays R.id.iconImage at this point. This
      // cannot be reported as missing, because the next break happens only after id is set to
      // captionText.
      RelativeLayout footerLayout = (RelativeLayout) rootView;

      id = R.id.captionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The third RecyclerView in this binding, alongside listView and relatedList. Each is looked
      // up by its own id.
      id = R.id.galleryList;
      RecyclerView galleryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order. The root is cast
      // a second time here, so both the root and footerLayout must be a RelativeLayout.
      return new DetailPanelBinding((RelativeLayout) rootView, actionButton, cardView, titleText,
          listView, webView, subtitleText, descriptionText, relatedList, priceText, detailsLayout,
          ratingText, reviewText, countText, headerLayout, iconImage, footerLayout, captionText,
          badgeImage, dateText, timeText, locationText, galleryList, closeImage, shareText,
          likeText, moreText);
    }
    // Example: with all views present except galleryList and closeImage, the lookups stop at
    // galleryList. id holds R.id.galleryList, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
