/*
 * Binds a linear-layout root with a smile rating widget, a text input and a button. inflate
 * creates the tree unattached, optionally adds it to parent, then calls bind, which finds the
 * three children by ID and throws on the first missing one. The root serves two roles: it is the
 * rootView returned by getRoot and also the contentLayout field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hsalf.smilerating.SmileRating;

import app.R;

/**
 * Holds the views of a layout with a smile rating, a text field and a button.
 */
public final class SmileRatingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SmileRating rating;

  private SmileRatingBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText editText, @NonNull LinearLayout contentLayout,
      @NonNull SmileRating rating) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.contentLayout = contentLayout;
    this.rating = rating;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmileRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmileRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131558868, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmileRatingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_review;
      EditText editText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a child lookup, so it needs no null check. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rating;
      SmileRating rating = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The same root object fills both the rootView and contentLayout parameters, so getRoot()
      // returns the same object as contentLayout.
      return new SmileRatingBinding(contentLayout, button, editText, contentLayout, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
