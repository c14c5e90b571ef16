/*
 * Inflates activity_schedule_test_home and binds its animation, five text fields and the schedule
 * button, all looked up under a LinearLayout root. Either inflate overload goes through bind,
 * which looks up each view in a fixed order. The first view not found aborts the binding with a
 * NullPointerException naming that view's resource, so a binding exists only when all eight views
 * are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.tordevik.child.R;

/**
 * View binding for activity_schedule_test_home.xml.
 */
public final class ActivityScheduleTestHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type fixes the cast that bind applies to the inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView courseFromText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView questionCountText;

  @NonNull
  public final TextView difficultyText;

  @NonNull
  public final MaterialButton scheduleTestButton;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private ActivityScheduleTestHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView statusAnimation, @NonNull TextView subjectText,
      @NonNull TextView courseFromText, @NonNull TextView dateText, @NonNull TextView durationText,
      @NonNull TextView questionCountText, @NonNull TextView difficultyText,
      @NonNull MaterialButton scheduleTestButton) {
    this.rootView = rootView;
    this.statusAnimation = statusAnimation;
    this.subjectText = subjectText;
    this.courseFromText = courseFromText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.questionCountText = questionCountText;
    this.difficultyText = difficultyText;
    this.scheduleTestButton = scheduleTestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root rather than the parent; the root is
    // added by hand below when requested.
    View root = inflater.inflate(R.layout.activity_schedule_test_home, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTestHomeBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    // A break jumps past the return straight to the throw, with id set to the view that failed.
    missingId: {
      // The order of the lookups decides which view is reported: if dateText and durationText are
      // both missing, statusAnimation, subjectText and courseFromText are found, the lookup stops
      // at dateText, and only dateText appears in the message.
      id = R.id.statusAnimation;
      LottieAnimationView statusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (statusAnimation == null) {
        break missingId;
      }

      id = R.id.subjectText;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.courseFromText;
      TextView courseFromText = ViewBindings.findChildViewById(rootView, id);
      if (courseFromText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.questionCountText;
      TextView questionCountText = ViewBindings.findChildViewById(rootView, id);
      if (questionCountText == null) {
        break missingId;
      }

      id = R.id.difficultyText;
      TextView difficultyText = ViewBindings.findChildViewById(rootView, id);
      if (difficultyText == null) {
        break missingId;
      }

      id = R.id.scheduleTestButton;
      // Last lookup; once it succeeds, all eight views are known to be non-null.
      MaterialButton scheduleTestButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTestButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityScheduleTestHomeBinding((LinearLayout) rootView, statusAnimation,
      subjectText, courseFromText, dateText, durationText, questionCountText, difficultyText,
      scheduleTestButton);
    }
    // id still holds the failing lookup, so getResourceName reports the name of that view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
