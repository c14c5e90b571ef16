/*
 * Binds R.layout.search_bar, a RelativeLayout root that holds an EditText and a RecyclerView. Its
 * single inflate overload inflates without attaching, adds the root to the parent if asked, and
 * hands it to bind. bind checks queryInput and then itemsList, and reports the first missing one
 * in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * There is no one-argument inflate; passing null and false to the overload below has the same
 * effect.
 */
public final class SearchBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText queryInput;

  @NonNull
  public final RecyclerView itemsList;

  private SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull EditText queryInput,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.queryInput = queryInput;
    this.itemsList = itemsList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are missing, only queryInput is reported, because it is checked first.
    missingId: {
      id = R.id.queryInput;
      EditText queryInput = ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      return new SearchBarBinding((RelativeLayout) rootView, queryInput, itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
