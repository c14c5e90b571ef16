/*
 * Gives typed access to a layout made of a notebook Spinner and a RecyclerView of photos inside a
 * LinearLayout root. inflate builds the view tree and passes it to bind, which looks up both
 * children. The resulting binding keeps those references for its lifetime, so callers reach the
 * views without repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for fragment_spinner_notebook.xml.
 */
public final class FragmentSpinnerNotebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner notebookSpinner;

  @NonNull
  public final RecyclerView rvPhotos;

  private FragmentSpinnerNotebookBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner notebookSpinner, @NonNull RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.notebookSpinner = notebookSpinner;
    this.rvPhotos = rvPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpinnerNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root stays detached and has no parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpinnerNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spinner_notebook, parent, false);
    // Adding the root here, rather than through the inflater, keeps the inflater's return value as
    // the new root that bind needs. parent must not be null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpinnerNotebookBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.notebookSpinner;
      Spinner notebookSpinner = ViewBindings.findChildViewById(rootView, id);
      if (notebookSpinner == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      // Both children were found at this point. The root cast still fails if bind was given a view
      // that is not a LinearLayout.
      return new FragmentSpinnerNotebookBinding((LinearLayout) rootView, notebookSpinner, rvPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
