/*
 * Wraps a vertical layout holding a RecyclerView and a header text, giving callers both as fields
 * and the LinearLayout as root. The one-argument inflate forwards with no parent and no attach,
 * the three-argument form inflates and calls bind, and bind resolves both children or throws with
 * the missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ListHeaderBinding2 {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView headerText;

    private ListHeaderBinding2(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
            @NonNull TextView headerText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558489, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding2 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it holding the view that was not
        // found.
        missingId: {
            id = 2131363318;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363864;
            TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            return new ListHeaderBinding2((LinearLayout) rootView, recyclerView, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
