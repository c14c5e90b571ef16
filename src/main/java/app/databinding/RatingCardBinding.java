/*
 * Binds a LinearLayout holding a CardView, an EditText and a RatingBar. The one-argument inflate
 * returns a detached tree, while the other form can attach it to a parent. Both call bind, which
 * checks each child by ID and throws a NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class RatingCardBinding {
  private final LinearLayout rootView;

  public final CardView cardView;

  public final EditText editText;

  public final RatingBar ratingBar;

  private RatingCardBinding(LinearLayout rootView, CardView cardView,
      EditText editText, RatingBar ratingBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editText = editText;
    this.ratingBar = ratingBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no layout params from a container and is not attached.
   */
  public static RatingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RatingCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done explicitly below only when
    // attachToParent is true.
    View root = inflater.inflate(2131558589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingCardBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress so a break reports the right view.
    missingId: {
      id = 2131362078;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362429;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131363302;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Every child is non-null here; the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new RatingCardBinding((LinearLayout) rootView, cardView, editText, ratingBar);
    }
    // Reached only through a break; the failing ID is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
