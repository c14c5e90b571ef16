/*
 * Gives typed access to the views of R.layout.profile_toolbar, whose root is a CoordinatorLayout.
 * Both inflate overloads produce the root view and pass it to bind. bind looks up twenty required
 * children by id, one at a time in a fixed order, and builds the binding through the private
 * constructor. The first lookup that returns null stops the sequence, and its id is turned into a
 * resource name for a NullPointerException. The layout also holds CircleImageView and
 * ShimmerFrameLayout views, and each lookup's result is cast to its declared type, so those
 * classes must match the views in the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class ProfileBinding {
  /**
   * Root of the inflated layout, returned by getRoot; coordinatorLayout holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RelativeLayout coverLayout;

  /**
   * This is one of three CircleImageView fields, along with coverAvatarImage and badgeAvatarImage;
   * each is looked up by its own id.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView postsCountText;

  @NonNull
  public final RecyclerView postsList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * This is not a child view: bind fills it with the root itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final CircleImageView coverAvatarImage;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final Button followButton;

  @NonNull
  public final CircleImageView badgeAvatarImage;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Arguments are stored unchanged. Nine are TextViews and three are LinearLayouts, so swapping
   * two same-typed arguments in the call from bind would compile but bind the wrong views.
   */
  private ProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull RelativeLayout coverLayout,
      @NonNull CircleImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView bioText, @NonNull TextView postsCountText,
      @NonNull RecyclerView postsList, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emailText,
      @NonNull LinearLayout actionsLayout, @NonNull CircleImageView coverAvatarImage,
      @NonNull TextView followersText, @NonNull TextView followingText,
      @NonNull Button followButton, @NonNull CircleImageView badgeAvatarImage,
      @NonNull TextView likesText, @NonNull TextView commentsText,
      @NonNull LinearLayout statsLayout, @NonNull TextView shareText,
      @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.coverLayout = coverLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.bioText = bioText;
    this.postsCountText = postsCountText;
    this.postsList = postsList;
    this.shimmerLayout = shimmerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emailText = emailText;
    this.actionsLayout = actionsLayout;
    this.coverAvatarImage = coverAvatarImage;
    this.followersText = followersText;
    this.followingText = followingText;
    this.followButton = followButton;
    this.badgeAvatarImage = badgeAvatarImage;
    this.likesText = likesText;
    this.commentsText = commentsText;
    this.statsLayout = statsLayout;
    this.shareText = shareText;
    this.detailsLayout = detailsLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object as coordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container is used to resolve the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind requires. With true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.profile_toolbar, parent, false);
    if (attachToParent) {
      // parent must not be null here, because addView is called on it directly when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it holds the id of the view that was not
    // found. For example, if bannerLayout resolves but coverLayout does not, the exception names
    // coverLayout.
    missingId: {
      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.bioText;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.postsCountText;
      TextView postsCountText = ViewBindings.findChildViewById(rootView, id);
      if (postsCountText == null) {
        break missingId;
      }

      id = R.id.postsList;
      RecyclerView postsList = ViewBindings.findChildViewById(rootView, id);
      if (postsList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // This casts the root itself rather than looking up a child. It runs only after the first
      // eight lookups succeed. A root of another type surfaces here as a ClassCastException,
      // unless one of those eight views is missing first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.coverAvatarImage;
      CircleImageView coverAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (coverAvatarImage == null) {
        break missingId;
      }

      id = R.id.followersText;
      TextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = R.id.followingText;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.badgeAvatarImage;
      CircleImageView badgeAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeAvatarImage == null) {
        break missingId;
      }

      id = R.id.likesText;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = R.id.commentsText;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast again for rootView.
      return new ProfileBinding((CoordinatorLayout) rootView, bannerLayout, coverLayout,
          avatarImage, nameText, bioText, postsCountText, postsList, shimmerLayout,
          coordinatorLayout, emailText, actionsLayout, coverAvatarImage, followersText,
          followingText, followButton, badgeAvatarImage, likesText, commentsText, statsLayout,
          shareText, detailsLayout);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
