/*
 * Wraps a card layout whose root is a CardView and gives typed access to seven named children: two
 * buttons, a text field, a linear layout, a rating bar, a smile rating and a text view. inflate
 * builds the view tree and passes it to bind, which looks up every child and builds the binding
 * only if all of them are found. A missing child ends binding with a NullPointerException naming
 * that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.hsalf.smilerating.SmileRating;

import androidx.viewbinding.ViewBindings;

public final class CardFormBinding {
  private final CardView rootView;

  public final Button cancelButton;

  public final Button saveButton;

  public final EditText inputField;

  public final LinearLayout formLayout;

  public final RatingBar ratingBar;

  public final SmileRating smileRating;

  public final TextView messageText;

  private CardFormBinding(CardView rootView, Button cancelButton, Button saveButton,
      EditText inputField, LinearLayout formLayout, RatingBar ratingBar, SmileRating smileRating,
      TextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.inputField = inputField;
    this.formLayout = formLayout;
    this.ratingBar = ratingBar;
    this.smileRating = smileRating;
    this.messageText = messageText;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflated root gets no layout params from
   * a parent.
   */
  public static CardFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added to
    // parent by hand, so parent must not be null in that case.
    View root = inflater.inflate(2131558533, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardFormBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    final String missingId;
    int id;
    // id is set before every lookup, so when a lookup fails and breaks out of this block it still
    // holds the id that was missing.
    missingId: {
      id = 2131362156;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, 2131362156);
      if (cancelButton == null) {
        break missingId;
      }
      id = 2131362206;
      SmileRating smileRating = (SmileRating) ViewBindings.findChildViewById(rootView, 2131362206);
      if (smileRating == null) {
        break missingId;
      }
      id = 2131362514;
      LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362514);
      if (formLayout == null) {
        break missingId;
      }
      id = 2131362515;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, 2131362515);
      if (messageText == null) {
        break missingId;
      }
      id = 2131362513;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, 2131362513);
      if (inputField == null) {
        break missingId;
      }
      id = 2131363303;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, 2131363303);
      if (ratingBar == null) {
        break missingId;
      }
      id = 2131363631;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, 2131363631);
      if (saveButton == null) {
        break missingId;
      }
      // The cast to CardView runs only after all children are found, so a root of another class
      // fails here with a ClassCastException rather than a missing-view error.
      return new CardFormBinding((CardView) rootView, cancelButton, saveButton, inputField,
          formLayout, ratingBar, smileRating, messageText);
    }
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
