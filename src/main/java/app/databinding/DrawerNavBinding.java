/*
 * Wraps a layout rooted in a DrawerLayout. The binding holds a title, a recycler view, a
 * navigation view and a nested binding for an included sub-layout. Only the three-argument inflate
 * is offered. It inflates the layout resource, optionally attaches the tree and passes it to bind.
 * bind resolves each child by id and throws a NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

public final class DrawerNavBinding {
    private final DrawerLayout rootView;

    /**
     * A nested binding for the included sub-layout, so its views are reached through this object
     * instead of as direct fields.
     */
    public final IncludedLayoutBinding contentInclude;

    /**
     * Holds the same object as the root returned by getRoot, typed as DrawerLayout.
     */
    public final DrawerLayout drawerLayout;

    public final NavigationView navigationView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    private DrawerNavBinding(DrawerLayout rootView, IncludedLayoutBinding contentInclude,
            DrawerLayout drawerLayout, NavigationView navigationView, RecyclerView recyclerView,
            TextView titleView) {
        this.rootView = rootView;
        this.contentInclude = contentInclude;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static DrawerNavBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; attaching happens below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(2131558779, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawerNavBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // A failed lookup breaks out with id still set, and the name of that id goes into the
        // exception message.
        missingId: {
            id = 2131362152;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast here, after titleView is found. A root that is not a DrawerLayout
            // throws ClassCastException before any later child is checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = 2131362664;
            // Kept as a plain View because it is the root of the included sub-layout and is handed
            // whole to that layout's own bind.
            View contentInclude = ViewBindings.findChildViewById(rootView, id);
            if (contentInclude == null) {
                break missingId;
            }
            // The nested binding is built as soon as the include is found, before recyclerView and
            // navigationView are checked.
            IncludedLayoutBinding binding_contentInclude = IncludedLayoutBinding.bind(contentInclude);

            id = 2131363005;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363007;
            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as drawerLayout.
            return new DrawerNavBinding((DrawerLayout) rootView, binding_contentInclude, drawerLayout,
                    navigationView, recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
