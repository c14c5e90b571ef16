/*
 * Binds a LinearLayout-rooted layout with two required images. inflate builds the layout from a
 * resource and calls bind, which looks up both images by resource ID and throws a
 * NullPointerException naming the first absent one. The public container field refers to the root
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class TwoImageBinding {

    private final LinearLayout rootView;

    public final ImageView firstImage;

    /**
     * Same object as rootView: bind passes the root in both slots.
     */
    public final LinearLayout container;

    public final ImageView secondImage;

    private TwoImageBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, ImageView imageView2) {
        this.rootView = linearLayout;
        this.firstImage = imageView;
        this.container = linearLayout2;
        this.secondImage = imageView2;
    }

    @NonNull
    public static TwoImageBinding bind(@NonNull View rootView) {
        int id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362033);
        if (imageView != null) {
            // The root is cast only after the first image is found, and the same reference is cast
            // again for the first constructor argument below.
            LinearLayout linearLayout = (LinearLayout) rootView;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362708);
            if (imageView2 != null) {
                return new TwoImageBinding((LinearLayout) rootView, imageView, linearLayout, imageView2);
            }
            id = 2131362708;
        } else {
            id = 2131362033;
        }
        // id holds the first image's ID when that lookup failed, otherwise the second image's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


    @NonNull
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the new root is returned; it is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(2131558516, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
