/*
 * Maps the explore_item card layout to a binding that exposes its strip view, icon, title and
 * badge as final fields. inflate creates the CardView tree without attaching it, optionally adds
 * it to a parent, and then hands it to bind. bind finds all four children and builds the binding,
 * or throws when one is absent. A binding is therefore valid only for the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for explore_item.xml.
 */
public final class ExploreItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View strip;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView badge;

  private ExploreItemBinding(@NonNull CardView rootView, @NonNull View strip,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView badge) {
    this.rootView = rootView;
    this.strip = strip;
    this.icon = icon;
    this.title = title;
    this.badge = badge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.explore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreItemBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.strip;
      View strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a CardView, even
      // after all four child lookups have succeeded.
      return new ExploreItemBinding((CardView) rootView, strip, icon, title, badge);
    }
    // Reached only by a break. If strip, icon and title are found but badge is not, id is
    // R.id.badge, so the exception names the badge view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
