/*
 * Binds the activity_my_bookmarks layout to typed fields: two TextViews, a FrameLayout, a
 * RecyclerView, and the root RelativeLayout under a second name. inflate builds the tree without
 * attaching it, adds it to the parent by hand when asked, and then delegates to bind. bind finds
 * each child by id in a fixed order and constructs the binding only when all four children are
 * present. Otherwise it throws for the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordevik.child.R;

/**
 * View binding for activity_my_bookmarks.xml.
 */
public final class ContentParserNames implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same RelativeLayout object as rootView. It comes from casting the root rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView myBookmarksTitle;

  @NonNull
  public final FrameLayout bookmarkContainer;

  @NonNull
  public final RecyclerView recyclerBookmarkActivity;

  @NonNull
  public final TextView txtNoBookmarksActivity;

  private ContentParserNames(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView myBookmarksTitle, @NonNull FrameLayout bookmarkContainer,
      @NonNull RecyclerView recyclerBookmarkActivity, @NonNull TextView txtNoBookmarksActivity) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.myBookmarksTitle = myBookmarksTitle;
    this.bookmarkContainer = bookmarkContainer;
    this.recyclerBookmarkActivity = recyclerBookmarkActivity;
    this.txtNoBookmarksActivity = txtNoBookmarksActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentParserNames inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentParserNames inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the inflater apply the parent's layout
    // params. The addView below does the attaching, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentParserNames bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      // The root must be a RelativeLayout. Otherwise ClassCastException is thrown here, before any
      // child is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.myBookmarksTitle;
      TextView myBookmarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBookmarksTitle == null) {
        break missingId;
      }

      id = R.id.bookmarkContainer;
      FrameLayout bookmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkContainer == null) {
        break missingId;
      }

      // The resource id uses the underscore form recycler_bookmark_activity while the field is
      // camel-cased. A missing-view message for this view shows the underscore form.
      id = R.id.recycler_bookmark_activity;
      RecyclerView recyclerBookmarkActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBookmarkActivity == null) {
        break missingId;
      }

      id = R.id.txtNoBookmarksActivity;
      TextView txtNoBookmarksActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBookmarksActivity == null) {
        break missingId;
      }

      return new ContentParserNames((RelativeLayout) rootView, rootLayout, myBookmarksTitle,
      bookmarkContainer, recyclerBookmarkActivity, txtNoBookmarksActivity);
    }
    // This is reached only through a break, so id is the first id that was not found. For example,
    // an absent frame container gives a message ending in ":id/bookmarkContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
