/*
 * Binds a CoordinatorLayout root holding a floating action button, a RecyclerView and an EditText.
 * The root is exposed a second time as coordinator, and any missing child makes bind throw with
 * that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SearchFabBinding {
  public final FloatingActionButton addButton;

  /**
   * This is the same object as root; both come from the single cast in bind.
   */
  public final CoordinatorLayout coordinator;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  private final CoordinatorLayout root;

  private SearchFabBinding(CoordinatorLayout root, FloatingActionButton addFAB,
      CoordinatorLayout coordinator, RecyclerView recyclerView,
      EditText searchInput) {
    this.root = root;
    this.addButton = addFAB;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static SearchFabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558626, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchFabBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361951;
      FloatingActionButton addFAB = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addFAB == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing add button is reported before a wrong root type,
      // and a wrong root type throws ClassCastException before the list or input are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362975;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363468;
      EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // coordinator fills both root and coordinator.
      return new SearchFabBinding(coordinator, addFAB, coordinator, recyclerView, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
