/*
 * Holds typed references to the views of one inflated layout rooted in a SwipeRefreshLayout. These
 * are a container, content and error frames, a shimmer layout, an image, a text view, three
 * recycler views and the root itself as refreshLayout. Only the three-argument inflate is offered.
 * It builds the tree from a layout resource, optionally attaches it and calls bind. bind resolves
 * nine children by id in a fixed order, then casts the root, and throws a NullPointerException
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerRefreshBinding {
    /**
     * Root of the inflated tree returned by getRoot; refreshLayout holds the same object.
     */
    private final SwipeRefreshLayout rootView;

    public final RelativeLayout container;

    public final FrameLayout contentFrame;

    public final FrameLayout errorFrame;

    /**
     * firstList, secondList and thirdList share a type and differ only by the ids bind finds them
     * under: 2131363346, 2131363347 and 2131363349.
     */
    public final RecyclerView firstList;

    public final ImageView imageView;

    /**
     * Not looked up by id; bind sets it from the root after all children are found.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView secondList;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView textView;

    public final RecyclerView thirdList;

    /**
     * The parameter order differs from the field order. bind must follow it so that the three
     * same-typed lists and the two frames are not swapped.
     */
    private ShimmerRefreshBinding(SwipeRefreshLayout rootView, RelativeLayout container,
            FrameLayout contentFrame, ShimmerFrameLayout shimmerLayout, ImageView imageView,
            FrameLayout errorFrame, TextView textView, RecyclerView firstList,
            RecyclerView secondList, RecyclerView thirdList, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.container = container;
        this.contentFrame = contentFrame;
        this.shimmerLayout = shimmerLayout;
        this.imageView = imageView;
        this.errorFrame = errorFrame;
        this.textView = textView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.refreshLayout = refreshLayout;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ShimmerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params while attaching is deferred to the next step;
        // attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(2131558624, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShimmerRefreshBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Every failed check breaks past this block with id still set to the id being searched
        // for, which becomes the resource name in the message.
        missingId: {
            // The container is checked first, so if it is missing the error names 2131362079 and
            // no other child is examined.
            id = 2131362079;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362566;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The shimmer id 2131362556 is checked after the content frame's 2131362566, so
            // lookups are not in numeric order. The sequence written here decides which missing id
            // is reported.
            id = 2131362556;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = 2131362592;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Each result is cast to the declared widget type. A view of another type under the id
            // throws ClassCastException, not the missing-view error.
            id = 2131362593;
            FrameLayout errorFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorFrame == null) {
                break missingId;
            }

            id = 2131363034;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131363346;
            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = 2131363347;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            // The third list is the last child checked; if it alone is absent, all eight earlier
            // lookups have already succeeded.
            id = 2131363349;
            RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingId;
            }

            // The root is cast only after every child lookup succeeds. A missing child is
            // therefore reported before a root of the wrong type raises ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new ShimmerRefreshBinding((SwipeRefreshLayout) rootView, container, contentFrame,
                    shimmerLayout, imageView, errorFrame, textView, firstList, secondList, thirdList,
                    refreshLayout);
        }
        // getResourceName turns the stored id into its resource name, so the thrown message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
