/*
 * Binds the dialog_prev_yr layout, three Spinners and two Buttons under a LinearLayout root, to
 * typed fields. inflate builds the tree without attaching it, attaches it by hand if asked, and
 * then calls bind. bind looks up each child by id in order and constructs the binding only when
 * all five are present. It throws for the first gap, and the views found before that gap are
 * dropped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordevik.child.R;

/**
 * View binding for dialog_prev_yr.xml.
 */
public final class DialogPrevYrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner startYearSpinner;

  @NonNull
  public final Spinner endYearSpinner;

  @NonNull
  public final Spinner questionTypeSpinner;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button applyButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private DialogPrevYrBinding(@NonNull LinearLayout rootView, @NonNull Spinner startYearSpinner,
      @NonNull Spinner endYearSpinner, @NonNull Spinner questionTypeSpinner,
      @NonNull Button resetButton, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.startYearSpinner = startYearSpinner;
    this.endYearSpinner = endYearSpinner;
    this.questionTypeSpinner = questionTypeSpinner;
    this.resetButton = resetButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrevYrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrevYrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Because addView is called on the parent below,
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_prev_yr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrevYrBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      // This binding does not alias the root to a child field, so lookups start at once and the
      // root's type is not checked yet.
      id = R.id.startYearSpinner;
      Spinner startYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startYearSpinner == null) {
        break missingId;
      }

      id = R.id.endYearSpinner;
      Spinner endYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endYearSpinner == null) {
        break missingId;
      }

      id = R.id.questionTypeSpinner;
      Spinner questionTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeSpinner == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views are found. A root of the wrong
      // type therefore throws ClassCastException only in that case.
      return new DialogPrevYrBinding((LinearLayout) rootView, startYearSpinner, endYearSpinner,
      questionTypeSpinner, resetButton, applyButton);
    }
    // id is left at the missing view. For example, with no applyButton the message ends in
    // ":id/applyButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
