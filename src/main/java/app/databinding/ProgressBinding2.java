/*
 * Binds a ConstraintLayout-rooted layout whose only required child is a ProgressBar. inflate
 * creates the layout from a resource, and bind looks up that bar, returning a holder when it is
 * found or throwing a NullPointerException with the bar's resource name when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ProgressBinding2 {

    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;


    private ProgressBinding2(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
    }

    /**
     * There is a single child, so no variable tracks the failing ID; the same ID is repeated for
     * the message.
     */
    @NonNull
    public static ProgressBinding2 bind(@NonNull View view) {
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363922);
        if (progressBar != null) {
            return new ProgressBinding2((ConstraintLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363922)));
    }

    @NonNull
    public static ProgressBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; parent is used only for layout params unless attachToParent asks
        // addView to attach the root.
        View root = inflater.inflate(2131558867, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view given to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
