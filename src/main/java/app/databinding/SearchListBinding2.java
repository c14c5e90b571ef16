/*
 * Binds a relative-layout root holding two images, a list, an inner linear layout, an inner
 * relative layout and a text input, and exposes each as a final field. The one-argument inflate
 * passes a null parent and no attach to the three-argument form, which inflates unattached,
 * optionally adds the root to parent, then calls bind. bind looks up the six children in a fixed
 * order and throws on the first one not found, so a returned object never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

/**
 * Holds the views of a layout with a search field and a list.
 */
public final class SearchListBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RelativeLayout outerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView secondImage;

  /**
   * Parameter order differs from field declaration order, so bind must pass its arguments in this
   * constructor's order.
   */
  private SearchListBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout listLayout, @NonNull RelativeLayout outerLayout,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.recyclerView = recyclerView;
    this.listLayout = listLayout;
    this.outerLayout = outerLayout;
    this.searchInput = searchInput;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is not attached to anything; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind always sees the inflated root itself. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(2131558452, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which ID is reported. If both images are absent, only first_image
    // appears in the message, because the block is left at the first null.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // As with the other lookups, the ID is stored in id before the search so that a failure
      // reports its resource name.
      id = 2131362736;
      RelativeLayout outerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass; a root of another type
      // fails here with ClassCastException.
      return new SearchListBinding2((RelativeLayout) rootView, firstImage, secondImage, recyclerView,
          listLayout, outerLayout, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
