/*
 * Wraps a layout with a shimmer placeholder and a RecyclerView under a LinearLayout root, exposing
 * both as fields. inflate builds the tree and calls bind, which finds the two children by id and
 * throws with the missing view's name if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ShimmerListBinding(@NonNull LinearLayout root,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is left to the flag so the
        // view is added once at most.
        View root = inflater.inflate(2131558612, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the failing view; if the
        // shimmer layout is missing, the list is never searched.
        missingId: {
            id = 2131362577;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = 2131362578;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ShimmerListBinding((LinearLayout) rootView, shimmerLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
