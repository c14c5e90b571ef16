package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;

public class LoginFormBindingImpl3 extends LoginFormBinding3 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps each view id to its index in the bindings array.
  static {
    // Index 0 is reserved for the root, so the ids start at 1. That is why the length passed to mapBindings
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
   * -1L sets every bit. The constructor replaces it through invalidateAll(), which stores 0x1.
   */
  private long mDirtyFlags = -1L;

  public LoginFormBindingImpl3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoginFormBindingImpl3(DataBindingComponent bindingComponent, View root,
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
    // Clears the tag on the root view, bindings[0], before setRootTag(root) and invalidateAll() run.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
    return;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is ever registered, so there is no change to react to.
    return false;
  }
}
