/*
 * Binds the login_otp layout to typed fields: the root LinearLayout under a second name, an inner
 * LinearLayout, an OtpView and two TextViews. It follows the same path as the other bindings here.
 * inflate builds the tree without attaching it, attaches it by hand if asked, and passes it to
 * bind. bind resolves each child by id and throws for the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordevik.child.R;
import otp.OtpView;

/**
 * View binding for login_otp.xml.
 */
public final class LoginOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout loginOtpRootlayout;

  @NonNull
  public final LinearLayout navHostFragment;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView loginOtpTimerTv;

  @NonNull
  public final TextView resendOtp;

  private LoginOtpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loginOtpRootlayout,
      @NonNull LinearLayout navHostFragment, @NonNull OtpView otpView,
      @NonNull TextView loginOtpTimerTv, @NonNull TextView resendOtp) {
    this.rootView = rootView;
    this.loginOtpRootlayout = loginOtpRootlayout;
    this.navHostFragment = navHostFragment;
    this.otpView = otpView;
    this.loginOtpTimerTv = loginOtpTimerTv;
    this.resendOtp = resendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOtpBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the OtpView or
      // the text views are searched.
      LinearLayout loginOtpRootlayout = (LinearLayout) rootView;

      id = R.id.navHostFragment;
      LinearLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.otpView;
      // The generic lookup is cast to OtpView on assignment. A view with this id but of another
      // class would throw ClassCastException instead of returning null.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.loginOtpTimerTv;
      TextView loginOtpTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpTimerTv == null) {
        break missingId;
      }

      id = R.id.resendOtp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      return new LoginOtpBinding((LinearLayout) rootView, loginOtpRootlayout, navHostFragment,
      otpView, loginOtpTimerTv, resendOtp);
    }
    // id still holds the view that was not found. For example, a missing resendOtp gives a message
    // ending in ":id/resendOtp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
