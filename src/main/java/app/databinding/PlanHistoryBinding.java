/*
 * Binds the plan history layout, a FrameLayout root holding a RecyclerView and a loading
 * ProgressBar. inflate builds the tree detached, attaches it when requested and passes it to bind.
 * bind looks up both children and returns a binding with fixed references to them, or throws if
 * either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for plan_history.xml.
 */
public final class PlanHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar planHistoryLoader;

  private PlanHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar planHistoryLoader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.planHistoryLoader = planHistoryLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The returned view is the new root, which bind
    // needs.
    View root = inflater.inflate(R.layout.plan_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHistoryBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.planHistoryLoader;
      ProgressBar planHistoryLoader = ViewBindings.findChildViewById(rootView, id);
      if (planHistoryLoader == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new PlanHistoryBinding((FrameLayout) rootView, recyclerView, planHistoryLoader);
    }
    // If recyclerView exists but planHistoryLoader does not, id is R.id.planHistoryLoader here, so
    // the message names the loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
