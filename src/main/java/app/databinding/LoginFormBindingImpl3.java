package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;

public class LoginFormBindingImpl3 extends LoginFormBinding3 {
  private static final androidx.databinding.ViewDataBinding.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps each view id to its index in the bindings array.
  static {
    // Index 0 is reserved for the root, so the ids start at 1. That is why the length passed to v
    // below is 8, covering indices 0 to 7.
    sViewsWithIds.put(R.id.formHintText, 1);
    sViewsWithIds.put(R.id.formTitleText, 2);
    sViewsWithIds.put(R.id.passwordLayout, 3);
    sViewsWithIds.put(R.id.passwordInput, 4);
    sViewsWithIds.put(R.id.usernameLayout, 5);
    sViewsWithIds.put(R.id.usernameInput, 6);
    sViewsWithIds.put(R.id.loginButton, 7);
  }

  private final ConstraintLayout mRootLayout;

  /**
   * -1L sets every bit. The constructor replaces it through s(), which stores 0x1.
   */
  private long mDirtyFlags = -1L;

  public LoginFormBindingImpl3(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoginFormBindingImpl3(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not index order. For example, the username
    // views come from indices 5 and 6, the button from 7, and the hint text from 1.
    super(bindingComponent, root, 0
        , (TextInputLayout) bindings[5]
        , (TextInputEditText) bindings[6]
        , (MaterialButton) bindings[7]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag on the root view, bindings[0], before A(root) and s() run.
    this.mRootLayout.setTag(null);
    A(root);
    s();
  }

  @Override
  protected void i() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
    return;
  }

  @Override
  public boolean q() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void s() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    y();
  }
}
