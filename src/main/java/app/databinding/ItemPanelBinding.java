/*
 * Declares the typed view fields for one layout used with the data binding framework. These are a
 * recycler view, a nested toolbar binding and a title text, stored on top of the ViewDataBinding
 * state. Both inflate overloads end in ViewDataBinding.inflateInternal, which builds the layout
 * resource and returns the binding object for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPanelBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final ToolbarBinding toolbar;

    public final TextView titleText;

    /**
     * The first three arguments go straight to ViewDataBinding; _localFieldCount is the number of
     * observable fields that superclass tracks.
     */
    protected ItemPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ToolbarBinding toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public static ItemPanelBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPanelBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast requires that the binding produced for this layout id is an ItemPanelBinding;
        // component selects the binding component handed to it.
        return (ItemPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131558625, root,
                attachToRoot, component);
    }
}
