package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Concrete binding. mDirtyFlags is read and written only under this object's lock once
 * construction is done.
 */
public class ToolbarListBindingImpl extends ToolbarListBinding2 {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's call to invalidateAll() replaces it with 2 before any check
     * can run.
     */
    private long mDirtyFlags = -1L;
    
    public ToolbarListBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 3 is the size of the bindings array: root at 0, toolbar at 1, list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ToolbarListBindingImpl(final DataBindingComponent bindingComponent,
                                   final View root, final Object[] bindings) {
        // 1 is the local field count handed to the base.
        super(bindingComponent, root, 1
              , (RecyclerView) bindings[2]
              , (ToolbarBinding) bindings[1]);
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or the included toolbar binding has any. The
            // lock is released before the toolbar is asked.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets this binding's flag and then does the same for the included toolbar before
            // calling requestRebind().
            this.mDirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    static {
        // The toolbar layout is included at binding index 1; the list is bound at index 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_center_title"}, new int[]{1}, new int[]{2131558861});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362240, 2);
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
