/*
 * Binds the shimmer_placeholder layout, whose root is the Shimmer library's ShimmerFrameLayout, to
 * typed fields. inflate builds the tree, attaches it if asked, and passes it to bind. bind
 * resolves the image, row and avatar children in order; it throws naming the first missing id, and
 * otherwise builds the instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

public final class ShimmerPlaceholderBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Same object as the root returned by getRoot: bind assigns the cast root rather than a
     * looked-up child, so both references reach one ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ImageView imageView, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull ImageView avatarView,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.avatarView = avatarView;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only shapes layout params; the explicit addView
        // attaches when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.shimmer_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.firstRow;
            LinearLayout firstRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.secondRow;
            LinearLayout secondRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.avatarView;
            ImageView avatarView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // A root that is not a ShimmerFrameLayout throws ClassCastException here, after every
            // child lookup has succeeded.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

            return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, imageView, firstRow,
                    secondRow, avatarView, shimmerLayout);
        }
        // For example, if imageView and firstRow resolve but secondRow is absent, id is
        // R.id.secondRow, and avatarView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
