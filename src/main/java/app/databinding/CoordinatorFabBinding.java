/*
 * Wraps a coordinator-layout root so callers reach its floating action button, progress bar, list
 * and content frame through final fields instead of repeated lookups. inflate builds the view tree
 * and hands it to bind. bind finds each child by ID, fails on the first absent one, and only then
 * calls the private constructor, so every field of a returned object is non-null. The root itself
 * is cast to CoordinatorLayout and stored both as rootView and as coordinator.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;

/**
 * Holds the views of a coordinator layout with a floating action button and a list.
 */
public final class CoordinatorFabBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private CoordinatorFabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fab,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fab = fab;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind receives the layout's own root;
    // attaching happens separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(2131558638, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorFabBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left with break, so id holds the ID that just failed. For example, if
    // fab is found but progress_bar is not, id is R.id.progress_bar when the exception is built.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is made for the coordinator: the root view itself is cast, so a root of any
      // other type throws ClassCastException here rather than the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new CoordinatorFabBinding((CoordinatorLayout) rootView, coordinator, fab, progressBar,
          recyclerView, contentFrame);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
