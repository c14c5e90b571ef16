/*
 * Binds a CardView that holds a button and two spinners. inflate builds it from a layout resource
 * and calls bind. bind looks up each child by its own ID and throws a NullPointerException naming
 * the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class SpinnerCardBinding {
  private final CardView rootView;

  public final Button button;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  private SpinnerCardBinding(CardView rootView, Button button,
      Spinner firstSpinner, Spinner secondSpinner) {
    this.rootView = rootView;
    this.button = button;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static SpinnerCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params without attaching; the next lines attach only
    // on request.
    View root = inflater.inflate(2131558590, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerCardBinding bind(View rootView) {
    int id;
    // id records each lookup so a break leaves it at the missing view.
    missingId: {
      id = 2131361795;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363554;
      Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      // The two spinners are separate views with different IDs; both must be present for binding
      // to succeed.
      id = 2131363555;
      Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      // The root is a CardView here, not a LinearLayout; any other root type throws
      // ClassCastException.
      return new SpinnerCardBinding((CardView) rootView, button, firstSpinner, secondSpinner);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
