/*
 * Data binding for a ConstraintLayout root that includes a toolbar layout and holds a TextView and
 * a RecyclerView, with no variables of its own. The constructor maps the view tree once, hands the
 * views to the superclass, then marks everything dirty. hasPendingBindings and executeBindings
 * consult the included toolbar binding as well as this binding's own flags.
 */
package app.databinding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ToolbarIncludeBinding extends ItemPanelBinding {
    /**
     * Describes four view slots: slot 0 is the root, and it includes the named layout at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_with_center_title"},
                new int[]{1},
                new int[]{2131558861});
        sViewsWithIds = new SparseIntArray();
        // Views found by these IDs go into slots 2 and 3; the constructor casts slot 2 to TextView
        // and slot 3 to RecyclerView.
        sViewsWithIds.put(2131363726, 2);
        sViewsWithIds.put(2131362051, 3);
    }

    /**
     * Starts with every bit set. It is read and written only under this object's lock, and any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ToolbarIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (ToolbarBinding) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which data binding uses to locate bound views while mapping.
        this.mboundView0.setTag(null);
        // Links the included toolbar binding to this one so its rebinds are driven through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty, including the included toolbar, so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Called outside the lock; the included binding keeps its own flags.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing here reads variables, so the only work after clearing the flags is running the
        // included toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(toolbar);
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
