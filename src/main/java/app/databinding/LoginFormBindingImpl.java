/*
 * Concrete data binding for the login layout. Its constructor maps the inflated views into an
 * array, passes them to LoginFormBinding by index, then marks itself dirty and schedules a rebind.
 * It has no variables or observed fields, so executeBindings only clears the dirty flag and a
 * rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

// Binding implementation for login_form
public class LoginFormBindingImpl extends LoginFormBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the components array that mapBindings fills; slot 0 holds the
     * root, which is why the size passed below is 7 for six ids.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.loginTitle, 1);
        viewIdMap.put(R.id.emailError, 2);
        viewIdMap.put(R.id.emailLayout, 3);
        viewIdMap.put(R.id.emailInput, 4);
        viewIdMap.put(R.id.emailLabel, 5);
        viewIdMap.put(R.id.submitButton, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // State tracking
    private long dirtyFlags = -1L;

    public LoginFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIdMap));
    }

    private LoginFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] components) {
        // Indexes follow viewIdMap: 6 is submitButton, 5 emailLabel, 4 emailInput, 3 emailLayout,
        // 2 the emailError view that becomes errorText, and 1 the loginTitle view that becomes
        // titleText.
        super(bindingComponent, view, 0, (com.google.android.material.button.MaterialButton) components[6], (android.widget.TextView) components[5], (com.google.android.material.textfield.TextInputEditText) components[4], (com.google.android.material.textfield.TextInputLayout) components[3], (android.widget.TextView) components[2], (android.widget.TextView) components[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) components[0];
        // Clears the root's plain tag after mapping; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Synchronized on this, like invalidateAll and hasPendingBindings, so a clear and a
        // concurrent invalidate never interleave on the flags.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
