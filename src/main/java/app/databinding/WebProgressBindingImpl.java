/*
 * Concrete data binding that maps the inflated views by id, passes them to WebProgressBinding,
 * then marks itself dirty and schedules a rebind. It has no variables or observed fields, so
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class WebProgressBindingImpl extends WebProgressBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 of the mapped array is the root, so the two ids here take slots 1 and 2, and
     * mapBindings is given a size of 3.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.loadingWebView, 1);
        viewIdMap.put(R.id.progressIndicator, 2);
    }

    // State tracking
    private long dirtyFlags = -1L;

    public WebProgressBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIdMap));
    }

    private WebProgressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] components) {
        // Index 2 is progressIndicator, 0 is the root used as container, and 1 is the
        // loadingWebView view used as webView, matching viewIdMap.
        super(bindingComponent, view, 0, (com.google.android.material.progressindicator.LinearProgressIndicator) components[2], (androidx.constraintlayout.widget.ConstraintLayout) components[0], (android.webkit.WebView) components[1]);
        // container is the root, so this clears the root's plain tag before setRootTag stores the
        // binding on it.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            // True from construction until the first executeBindings, since the constructor's
            // invalidateAll set the flag to 1.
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
