/*
 * Holds typed references to the views of one inflated layout rooted in a RelativeLayout. These are
 * a recycler view, two frames, an image, a progress bar, a retry button and the root itself as
 * container. inflate builds the tree from a layout resource, optionally attaches it to a parent
 * and passes it to bind. bind resolves six children by id in a fixed order and returns the binding
 * only if all of them are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class PlayerLayoutBinding {
    /**
     * Root of the inflated tree returned by getRoot; container below refers to this same object.
     */
    private final RelativeLayout rootView;

    public final Button retryButton;

    /**
     * Not looked up by id. bind sets it by casting the root, so it is the same view getRoot
     * returns.
     */
    public final RelativeLayout container;

    public final FrameLayout emptyFrame;

    public final ImageView imageView;

    public final FrameLayout overlayFrame;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    private PlayerLayoutBinding(RelativeLayout rootView, Button retryButton,
            RelativeLayout container, FrameLayout emptyFrame, ImageView imageView,
            FrameLayout overlayFrame, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.container = container;
        this.emptyFrame = emptyFrame;
        this.imageView = imageView;
        this.overlayFrame = overlayFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, no parent is available to build layout params and the tree stays
     * unattached.
     */
    public static PlayerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only for layout params; attaching is done by the next step and needs a
        // non-null parent when requested.
        View root = inflater.inflate(2131558432, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerLayoutBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Each failed check leaves id at the id being looked up and breaks past the block to the
        // error path.
        missingId: {
            id = 2131362005;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast once recyclerView is found. A root that is not a RelativeLayout
            // throws ClassCastException here, before any frame is checked.
            RelativeLayout container = (RelativeLayout) rootView;

            // emptyFrame, imageView and progressBar use consecutive ids 2131362220 to 2131362222.
            // If emptyFrame is absent, the other two are never examined.
            id = 2131362220;
            FrameLayout emptyFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyFrame == null) {
                break missingId;
            }

            id = 2131362221;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362222;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362386;
            FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            // The retry button comes last, so the error names it only when the other five lookups
            // have succeeded.
            id = 2131363607;
            Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // The root is passed both as the private root and as container.
            return new PlayerLayoutBinding((RelativeLayout) rootView, retryButton, container,
                    emptyFrame, imageView, overlayFrame, progressBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
