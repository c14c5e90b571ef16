/*
 * Binds a frame-layout root containing two images and exposes them as final fields. inflate
 * creates the tree unattached, adds it to parent when asked, and hands it to bind. bind finds
 * first_image and then second_image, throwing on the first absent one, so both fields of a
 * returned object are set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

/**
 * Holds the views of a layout with two images.
 */
public final class TwoImageBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  private TwoImageBinding2(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131558530, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoImageBinding2 bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If both images are missing, only first_image is named, since the block is left at the first
    // failed lookup.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups pass; a root of another type throws
      // ClassCastException here.
      return new TwoImageBinding2((FrameLayout) rootView, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name; for example, it ends in
    // second_image when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
