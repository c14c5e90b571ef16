/*
 * Construction maps the root Chip, clears its tag, records the binding on the root and marks the
 * binding dirty. requestRebind then schedules executeBindings, which only resets the dirty flags.
 * mDirtyFlags is the only mutable state, and it is read and written under the binding's own lock.
 * hasPendingBindings therefore reports true from construction until the first executeBindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.R;

/**
 * Data binding for item_option_chip: the root Chip alone, with no variables or expressions.
 */
public class ItemOptionChipBinding extends ViewDataBinding {

    /**
     * Both are null because the layout includes no other layouts and has no views mapped by ID
     * apart from the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final Chip mboundView0;

    /**
     * -1 sets every bit, so the binding counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemOptionChipBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects one view slot, the root Chip, into the array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemOptionChipBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (Chip) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemOptionChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is used when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOptionChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return ViewDataBinding.<ItemOptionChipBinding>inflateInternal(inflater,
                R.layout.item_option_chip, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOptionChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOptionChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return ViewDataBinding.<ItemOptionChipBinding>inflateInternal(inflater,
                R.layout.item_option_chip, null, false, component);
    }

    @NonNull
    public static ItemOptionChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOptionChipBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The cast relies on bind returning the binding class generated for item_option_chip.
        return (ItemOptionChipBinding) bind(component, view, R.layout.item_option_chip);
    }
}
