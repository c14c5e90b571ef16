/*
 * Wraps a LinearLayout-rooted layout with one required RecyclerView. inflate builds it from a
 * resource and passes the root to bind, which returns the holder when the list is found and
 * otherwise throws a NullPointerException carrying the list's resource name.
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

public final class RecyclerListBinding2 {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerListBinding2(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View view) {
        // The root is cast to LinearLayout only after the list has been found.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363351);
        if (recyclerView != null) {
            return new RecyclerListBinding2((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363351)));
    }


    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root; it is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(2131558636, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view that was passed to bind.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
