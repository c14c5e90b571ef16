/*
 * Declares the data-binding holder for a layout with a RecyclerView and an included toolbar
 * binding; ToolbarListBindingImpl is the concrete class. Both inflate methods go through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the generated binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    
    /**
     * ToolbarListBindingImpl passes a localFieldCount of 1 and fills both fields from its mapped
     * bindings array.
     */
    protected ToolbarListBinding2(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbarBinding) {
        super(_bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }
    
    @NonNull
    public static ToolbarListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as the default, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ToolbarListBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The cast assumes the layout resolves to this binding type; attaching to root is done by
        // inflateInternal, not here.
        return (ToolbarListBinding2) ViewDataBinding.inflateInternal(inflater, 2131558623, root, attachToRoot, dataBindingComponent);
    }
}
