package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;

public class LoginFormBindingImpl2 extends LoginFormBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the included toolbar and 2 to 6 are the ids below. This
        // matches the count of 7 passed in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 is paired with the layout toolbar_with_center_title. The constructor reads that
        // slot as a ToolbarBinding, so the include must produce that class.
        sIncludes.setIncludes(0, new String[] {"toolbar_with_center_title"}, new int[] {1}, new int[] {R.layout.toolbar_with_center_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.inputLayout, 3);
        sViewsWithIds.put(R.id.inputField, 4);
        sViewsWithIds.put(R.id.iconImage, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
    }
    /**
     * -1L has all 64 bits set, so hasPendingBindings() returns true from construction until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoginFormBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[5]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root and must be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, and outside the lock.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Runs outside the lock. When toolbar.hasPendingBindings() returns true, this returns true as well, even
        // with dirtyFlags at 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings() true; this binding uses 2 where ImagePairBindingImpl
            // uses 1.
            dirtyFlags = 2L;
        }
        // The nested toolbar is handled before requestRebind() runs for this binding, and both calls are
        // outside the lock.
        toolbar.invalidateAll();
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
