/*
 * Binds a layout made of a ProgressBar and a RecyclerView inside a FrameLayout root. inflate
 * produces the view and passes it to bind, which checks that both children exist and then builds
 * the holder. The FrameLayout root is exposed twice, through getRoot and through the container
 * field, and both refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding2 {
    public final ProgressBar progress;
    public final RecyclerView list;
    public final FrameLayout container;
    
    private final FrameLayout root;
    
    private ProgressListBinding2(@NonNull FrameLayout rootView, @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull FrameLayout container) {
        this.root = rootView;
        this.progress = progress;
        this.list = list;
        this.container = container;
    }
    
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        var view = inflater.inflate(2131558622, parent, false);
        
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        
        return ProgressListBinding2.bind(view);
    }
    
    @NonNull
    public static ProgressListBinding2 bind(@NonNull View view) {
        
        // A missing child is reported by resource name, which getResourceName resolves from the
        // view's own resources.
        var progress = (ProgressBar) ViewBindings.findChildViewById(view, 2131362932);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362932)));
        }
        
        var list = (RecyclerView) ViewBindings.findChildViewById(view, 2131362934);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362934)));
        }
        
        // container is not looked up by id; it is the root cast a second time, so both casts fail
        // together if the root is not a FrameLayout.
        return new ProgressListBinding2((FrameLayout) view, progress, list, (FrameLayout) view);
    }
}
