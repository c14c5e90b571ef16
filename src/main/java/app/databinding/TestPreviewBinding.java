/*
 * Binds the views of the test_preview layout to typed fields so callers can reach them without
 * findViewById. Either inflate overload inflates the layout and passes its root to bind. bind can
 * also wrap a root inflated elsewhere. It looks up five required children and builds the binding
 * through the private constructor. The first required view it cannot find stops the lookup with a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import io.github.kexanie.library.MathView;

/**
 * View binding for test_preview.xml.
 */
public final class TestPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout questionBackground;

  @NonNull
  public final MathView textQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout solutionLayout;

  @NonNull
  public final Button btnSolution;

  /**
   * Private, so every instance comes from bind, after all five views have been found.
   */
  private TestPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout questionBackground, @NonNull MathView textQuestion,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout solutionLayout,
      @NonNull Button btnSolution) {
    this.rootView = rootView;
    this.questionBackground = questionBackground;
    this.textQuestion = textQuestion;
    this.recyclerView = recyclerView;
    this.solutionLayout = solutionLayout;
    this.btnSolution = btnSolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the parent only supplies layout parameters,
    // and the root is attached by hand below. A true flag with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.test_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPreviewBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id of the
    // view that was not found.
    missingId: {
      id = R.id.questionBackground;
      // findChildViewById searches below the root, not the root itself. The result's type is taken
      // from the variable, so a view of another class under this id fails with a
      // ClassCastException.
      FrameLayout questionBackground = ViewBindings.findChildViewById(rootView, id);
      if (questionBackground == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      MathView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.solutionLayout;
      LinearLayout solutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (solutionLayout == null) {
        break missingId;
      }

      id = R.id.btnSolution;
      Button btnSolution = ViewBindings.findChildViewById(rootView, id);
      if (btnSolution == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new TestPreviewBinding((LinearLayout) rootView, questionBackground, textQuestion,
      recyclerView, solutionLayout, btnSolution);
    }
    // getResourceName yields the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
