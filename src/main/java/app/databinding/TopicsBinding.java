/*
 * Binds the topics layout's FrameLayout root and three required children (two RecyclerViews and a
 * FrameLayout container) to typed fields. Both inflate overloads funnel into bind, which can also
 * be called directly on a root inflated elsewhere. bind finds each child in turn and throws a
 * NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for topics.xml.
 */
public final class TopicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView moduleRecyclerView;

  @NonNull
  public final RecyclerView topicListRecyclerView;

  @NonNull
  public final FrameLayout topicsFragmentContainer;

  /**
   * Private: instances come only from bind, so every field is non-null.
   */
  private TopicsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView moduleRecyclerView,
      @NonNull RecyclerView topicListRecyclerView, @NonNull FrameLayout topicsFragmentContainer) {
    this.rootView = rootView;
    this.moduleRecyclerView = moduleRecyclerView;
    this.topicListRecyclerView = topicListRecyclerView;
    this.topicsFragmentContainer = topicsFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicsBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    // Each step stores the id before looking it up, so a break reports exactly the view that was
    // not found.
    missingId: {
      id = R.id.moduleRecyclerView;
      RecyclerView moduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.topicListRecyclerView;
      RecyclerView topicListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicListRecyclerView == null) {
        break missingId;
      }

      id = R.id.topicsFragmentContainer;
      FrameLayout topicsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicsFragmentContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout.
      return new TopicsBinding((FrameLayout) rootView, moduleRecyclerView, topicListRecyclerView,
      topicsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
