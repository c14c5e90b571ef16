/*
 * Declares the typed fields of the data binding for R.layout.fragment_select_name, plus its two
 * inflate entry points. The shown subclass LoginFormBindingImpl2 maps the layout's views into an
 * array and passes them to the protected constructor, which stores each one in a final field.
 * inflate goes through ViewDataBinding.inflateInternal with either the default or a given binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;

/**
 * Data-binding base for R.layout.fragment_select_name. toolbar is a nested ToolbarBinding for an included
 * layout, not a view.
 */
public abstract class LoginFormBinding2 extends ViewDataBinding {
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView iconImage;

  /**
   * Parameters come in a different order from the field declarations. Subclasses must pass views
   * positionally as submitButton, iconImage, inputField, inputLayout, toolbar, titleText, which is
   * the order LoginFormBindingImpl2 uses with bindings[6] down to bindings[2].
   */
  protected LoginFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ImageView iconImage, TextInputEditText inputField,
      TextInputLayout inputLayout, ToolbarBinding toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so R.layout.fragment_select_name must yield a LoginFormBinding2.
    return (LoginFormBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_name, root, attachToRoot, component);
  }
}
