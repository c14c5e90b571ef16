/*
 * Binds the login layout: a view pager with its page indicator, a phone number field inside its
 * TextInputLayout, and a continue button, all under a LinearLayout root. bind does not search for
 * userChoiceNavHostFragment. Instead it casts the root itself to that field, so getRoot() and
 * userChoiceNavHostFragment return the same view. The other five children are resolved in
 * sequence, and the binding exists only when all of them are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;

/**
 * View binding for login.xml.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userChoiceNavHostFragment;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final MaterialButton continueButton;

  private LoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userChoiceNavHostFragment, @NonNull ViewPager2 pager,
      @NonNull PageIndicatorView indicator, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputEditText phoneInput, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.userChoiceNavHostFragment = userChoiceNavHostFragment;
    this.pager = pager;
    this.indicator = indicator;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached login tree with no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachment is deferred, and bind needs that root,
    // not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once rather than after the children are found.
      LinearLayout userChoiceNavHostFragment = (LinearLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // rootView and userChoiceNavHostFragment are passed as two arguments but hold the one root
      // object.
      return new LoginBinding((LinearLayout) rootView, userChoiceNavHostFragment, pager, indicator,
      phoneLayout, phoneInput, continueButton);
    }
    // For example, with pager and indicator present but phoneLayout missing, id is
    // R.id.phoneLayout, and phoneInput and continueButton are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
