package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;

/**
 * Data-binding base for fragment_set_password. The subclass supplies the views, which are set once here and
 * never reassigned.
 */
public abstract class LoginFormBinding3 extends ViewDataBinding {
  public final MaterialButton loginButton;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final TextView titleText;

  public final TextInputEditText usernameInput;

  public final TextInputLayout usernameLayout;

  public final TextView hintText;

  protected LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout usernameLayout, TextInputEditText usernameInput, MaterialButton loginButton,
      TextInputEditText passwordInput, TextInputLayout passwordLayout, TextView titleText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usernameLayout = usernameLayout;
    this.usernameInput = usernameInput;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  public static LoginFormBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This overload calls androidx.databinding.DataBindingUtil.getDefaultComponent() and delegates with that
    // component. That call is the only difference from the four-argument path.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LoginFormBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result of ViewDataBinding.inflateInternal for fragment_set_password is cast to LoginFormBinding3, so anything
    // else returned throws ClassCastException.
    return (LoginFormBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }
}
