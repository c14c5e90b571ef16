/*
 * Wraps an inflated layout whose LinearLayout root contains one required ImageView, giving callers
 * a typed reference to it. inflate creates the tree and optionally attaches it, then bind checks
 * for the image and wraps the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ImageBinding {

    private final LinearLayout rootView;

    public final ImageView image;

    private ImageBinding(LinearLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached tree. With a null parent the view gets no parent layout params,
        // and because attachToParent is false, parent is never touched.
        return inflate(inflater, null, false);
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        View root = inflater.inflate(2131558481, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageBinding bind(View rootView) {
        // Looks up the required view; a missing one is reported below.
        int id;
        missingId: {
            id = 2131362693;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast only here, after the image check. A root that is not a LinearLayout
            // but still contains the image therefore fails with ClassCastException, not with the
            // missing-view error.
            return new ImageBinding((LinearLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
