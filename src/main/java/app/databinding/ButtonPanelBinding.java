/*
 * Abstract data-binding base that holds a button panel's two MaterialButtons, an ImageView and a
 * TextView as final public fields. ButtonPanelBindingImpl maps the views under its root into a
 * bindings array, casts each entry, and passes them with a local field count of 0 through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView label;

  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, ImageView iconImage, MaterialButton secondButton, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.iconImage = iconImage;
    this.secondButton = secondButton;
    this.label = label;
  }
}
