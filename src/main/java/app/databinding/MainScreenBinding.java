/*
 * Holds typed references to the child views of a screen whose root is a RelativeLayout, plus a
 * nested ShimmerCardBinding for one included child. inflate creates the view tree and passes its
 * root to bind. bind looks up every child by ID in a fixed order, throws on the first one that is
 * absent, and only then calls the constructor. The same root object is exposed both through
 * getRoot and as headerLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class MainScreenBinding {
  public final ImageView avatarImage;

  public final ImageView backImage;

  /**
   * Built by ShimmerCardBinding.bind on the child view found under the last ID that bind looks up,
   * rather than holding that view directly.
   */
  public final ShimmerCardBinding innerLayout;

  public final ImageView coverImage;

  public final TextView countText;

  public final LinearLayout detailsRow;

  public final EditText searchInput;

  public final RelativeLayout bottomLayout;

  public final ImageView fabIcon;

  public final ImageView iconImage;

  public final RecyclerView itemList;

  public final RelativeLayout infoPanel;

  public final ProgressBar loadingBar;

  public final TextView nameText;

  public final Button submitButton;

  private final RelativeLayout root;

  public final LinearLayout actionsRow;

  /**
   * This is the root view itself, not a child: bind passes the cast root for both root and this
   * field.
   */
  public final RelativeLayout headerLayout;

  public final RelativeLayout searchPanel;

  public final ImageView statusIcon;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Parameters are positional, and several names do not match the fields they fill: relativeLayout
   * fills headerLayout, rtoolbar fills toolbar, rtrr fills bottomLayout, relativeLayout2 fills
   * infoPanel and relativeLayout3 fills searchPanel. Any reordering needs the same change at the
   * single call in bind.
   */
  private MainScreenBinding(RelativeLayout root, ImageView backImage,
      ImageView coverImage, ImageView iconImage, RecyclerView itemList,
      ProgressBar loadingBar, RelativeLayout relativeLayout,
      Toolbar rtoolbar, RelativeLayout rtrr, ImageView fabIcon,
      Button submitButton, LinearLayout actionsRow, TextView titleText,
      LinearLayout detailsRow, ImageView avatarImage,
      RelativeLayout relativeLayout2, TextView nameText,
      ImageView statusIcon, TextView countText,
      RelativeLayout relativeLayout3, EditText searchInput,
      ShimmerCardBinding shimmerCardBinding) {
    this.root = root;
    this.backImage = backImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.loadingBar = loadingBar;
    this.headerLayout = relativeLayout;
    this.toolbar = rtoolbar;
    this.bottomLayout = rtrr;
    this.fabIcon = fabIcon;
    this.submitButton = submitButton;
    this.actionsRow = actionsRow;
    this.titleText = titleText;
    this.detailsRow = detailsRow;
    this.avatarImage = avatarImage;
    this.infoPanel = relativeLayout2;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.countText = countText;
    this.searchPanel = relativeLayout3;
    this.searchInput = searchInput;
    this.innerLayout = shimmerCardBinding;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static MainScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, so the result is the layout root and attaching happens by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558439, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so when several views are missing only the first in that
   * order is reported. id is set before each lookup so the break carries it to the error.
   */
  public static MainScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362083;
      ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131362154;
      ImageView coverImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362208;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362211;
      RecyclerView itemList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131362212;
      ProgressBar loadingBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // This cast needs no lookup and comes mid-sequence. A root that is not a RelativeLayout
      // throws ClassCastException here, after the earlier children were already found.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131362224;
      Toolbar rtoolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rtoolbar == null) {
        break missingId;
      }

      id = 2131362225;
      RelativeLayout rtrr = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rtrr == null) {
        break missingId;
      }

      id = 2131362250;
      ImageView fabIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = 2131362308;
      Button submitButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362309;
      LinearLayout actionsRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionsRow == null) {
        break missingId;
      }

      id = 2131362310;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362512;
      LinearLayout detailsRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = 2131362685;
      ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362686;
      RelativeLayout relativeLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131362722;
      TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362723;
      ImageView statusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131362724;
      TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362736;
      RelativeLayout relativeLayout3 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = 2131363711;
      EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363923;
      // Fetched as a plain View because the field keeps a binding object. A null still breaks out
      // with this ID before ShimmerCardBinding.bind runs.
      View innerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }
      ShimmerCardBinding innerLayout = ShimmerCardBinding.bind(innerView);

      // relativeLayout is passed twice, once as the private root and once as headerLayout.
      return new MainScreenBinding(
          relativeLayout, backImage, coverImage, iconImage, itemList, loadingBar,
          relativeLayout, rtoolbar, rtrr, fabIcon, submitButton, actionsRow, titleText, detailsRow,
          avatarImage, relativeLayout2, nameText, statusIcon, countText, relativeLayout3,
          searchInput, innerLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
