/*
 * Wraps a ConstraintLayout holding an EmotionView, a title TextView, a GradientBackgroundView and
 * a RatingView, giving typed access to each. Both inflate overloads end in bind, which resolves
 * the children by id in a fixed order and either returns a fully filled holder or throws naming
 * the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dm.emotionrating.library.EmotionView;
import com.dm.emotionrating.library.GradientBackgroundView;
import com.dm.emotionrating.library.RatingView;

import app.R;

public final class EmotionRatingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmotionView emotionView;

  /**
   * Same object as rootView, exposed under a second name; it is never looked up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final GradientBackgroundView backgroundView;

  @NonNull
  public final RatingView ratingView;

  private EmotionRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmotionView emotionView, @NonNull ConstraintLayout container,
      @NonNull TextView titleView, @NonNull GradientBackgroundView backgroundView,
      @NonNull RatingView ratingView) {
    this.rootView = rootView;
    this.emotionView = emotionView;
    this.container = container;
    this.titleView = titleView;
    this.backgroundView = backgroundView;
    this.ratingView = ratingView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still names the view that was missing.
    missingId: {
      id = R.id.emotionView;
      EmotionView emotionView = (EmotionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by cast
      // instead of by id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rating_title;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      GradientBackgroundView backgroundView = (GradientBackgroundView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingView ratingView = (RatingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      return new EmotionRatingBinding((ConstraintLayout) rootView, emotionView, container,
          titleView, backgroundView, ratingView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
