/*
 * Wraps an inflated card_buttons layout in an object with typed references to its root card, two
 * buttons, an icon and a label. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id in a fixed order and constructs the binding only when every
 * lookup succeeds, otherwise it throws. All fields are final, so a binding keeps the same views
 * for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class CardButtonsBinding {
  private final CardView rootView;

  public final Button positiveButton;

  public final Button negativeButton;

  public final CardView cardContainer;

  public final ImageView iconImage;

  public final TextView labelText;

  private CardButtonsBinding(CardView rootView, Button positiveButton, Button negativeButton,
      CardView cardContainer, ImageView iconImage, TextView labelText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.cardContainer = cardContainer;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CardButtonsBinding inflate(LayoutInflater inflater) {
    // With no parent, no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static CardButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the addView call below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.card_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardButtonsBinding bind(View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.positiveButton;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The container is the root itself rather than a lookup, so id is not changed here. The cast
      // throws ClassCastException if the layout root is not a CardView.
      CardView cardContainer = (CardView) rootView;

      id = R.id.cardIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.cardLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CardButtonsBinding((CardView) rootView, positiveButton, negativeButton,
          cardContainer, iconImage, labelText);
    }
    // Example: if both buttons and the icon are found but the label is not, id still holds
    // R.id.cardLabelText, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
