/*
 * Wraps a layout whose only bound child is a RecyclerView under a LinearLayout root. inflate
 * delegates to inflateInto with no parent. inflateInto optionally attaches the new view and then
 * calls bind, which checks that the list exists before building the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
    public final RecyclerView recyclerView;
    
    private final LinearLayout root;
    
    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not turned into layout params.
        return inflateInto(inflater, null, false);
    }
    
    @NonNull
    public static RecyclerListBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        var view = inflater.inflate(2131558497, parent, false);
        
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        
        return RecyclerListBinding.bind(view);
    }
    
    @NonNull
    public static RecyclerListBinding bind(@NonNull View view) {
        // Throws below if no view under the root carries this id; a view of another type with this
        // id fails the cast instead.
        var recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363311);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363311)));
        }
        
        return new RecyclerListBinding((LinearLayout) view, recyclerView);
    }
}
