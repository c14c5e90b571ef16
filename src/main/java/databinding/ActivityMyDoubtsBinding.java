/*
 * Inflates activity_my_doubts, optionally attaches it to a parent, and then binds the subject
 * button and the recycler view found under the root, which must be a LinearLayout. bind is the
 * single place where views are checked: a missing child ends the labelled block early and throws a
 * NullPointerException naming that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordevik.child.R;

/**
 * View binding for activity_my_doubts.xml.
 */
public final class ActivityMyDoubtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton subjectButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMyDoubtsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton subjectButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.subjectButton = subjectButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDoubtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is nothing to attach to, so attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDoubtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout root, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.activity_my_doubts, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDoubtsBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id holding
    // the view that was not found.
    missingId: {
      id = R.id.subjectButton;
      MaterialButton subjectButton = ViewBindings.findChildViewById(rootView, id);
      if (subjectButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // If only the recycler view is missing, the subject button was found first and id now holds
      // R.id.recyclerView, so the message names recyclerView.
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityMyDoubtsBinding((LinearLayout) rootView, subjectButton, recyclerView);
    }
    // Resolves the id into its resource name so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
