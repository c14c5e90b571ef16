/*
 * Gives typed access to the views of the button_row layout, built either by inflating it or by
 * calling bind on an existing root. Both inflate methods route through bind, which checks each
 * required child and throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ButtonRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout rowLayout, @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after an
    // unattached inflate.
    View root = inflater.inflate(R.layout.button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the message after the block names the view that broke out of
    // it. For example, if label_text is absent but action_button is present, id holds label_text
    // when the break occurs.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // rowLayout is the root cast rather than a looked-up child, so it and getRoot() return the
      // same view.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.row_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ButtonRowBinding((LinearLayout) rootView, actionButton, rowLayout, labelText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
