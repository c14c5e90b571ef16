/*
 * Wraps a list screen rooted at a CoordinatorLayout, with a RecyclerView, a speed dial overlay, a
 * search input and the speed dial view. inflate creates the tree and passes it to bind, which
 * looks up the four children by id in order and returns a binding only when all four are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public final class SpeedDialListBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SpeedDialOverlayLayout overlay;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final SpeedDialView speedDial;

    private SpeedDialListBinding(@NonNull CoordinatorLayout root,
            @NonNull RecyclerView recyclerView, @NonNull SpeedDialOverlayLayout overlay,
            @NonNull EditText searchInput, @NonNull SpeedDialView speedDial) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.overlay = overlay;
        this.searchInput = searchInput;
        this.speedDial = speedDial;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpeedDialListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching gives the root layout params suited to parent;
        // addView below attaches it only on request.
        View root = inflater.inflate(2131558608, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedDialListBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first; a null result breaks to the throw with id still naming that
        // view, e.g. a missing search input stops the search before the speed dial is looked up.
        missingId: {
            id = 2131363058;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363107;
            SpeedDialOverlayLayout overlay = (SpeedDialOverlayLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = 2131363467;
            EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131363550;
            SpeedDialView speedDial = (SpeedDialView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (speedDial == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout here, so a layout with another root type fails
            // with ClassCastException instead of the missing-view error.
            return new SpeedDialListBinding((CoordinatorLayout) rootView, recyclerView, overlay,
                    searchInput, speedDial);
        }
        // The resource name replaces the raw int in the message so the missing view can be traced
        // to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
