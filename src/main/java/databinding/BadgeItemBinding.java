/*
 * Wraps an inflated badge row and exposes its two image views as typed fields, so callers need not
 * call findViewById again. Both inflate overloads build the badge_item tree and pass it to bind.
 * bind resolves each child by id and either builds the binding or throws, naming the first view it
 * could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordevik.child.R;

/**
 * View binding for badge_item.xml.
 */
public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView. bind takes it by casting the root, not by
   * searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView badgeListStatus;

  private BadgeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView secondImage, @NonNull ImageView badgeListStatus) {
    this.rootView = rootView;
    this.container = container;
    this.secondImage = secondImage;
    this.badgeListStatus = badgeListStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      // Casting the root first means a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.badgeListStatus;
      ImageView badgeListStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeListStatus == null) {
        break missingId;
      }

      return new BadgeItemBinding((LinearLayout) rootView, container, secondImage, badgeListStatus);
    }
    // This is reached only through a break, so id still holds the id that was not found. For
    // example, a missing badgeListStatus gives a message ending in ":id/badgeListStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
