/*
 * Holds typed references to the views of one inflated layout rooted in a LinearLayout. These are a
 * header, two shimmer layouts, two recycler views, two text views, a Lottie animation and the root
 * again as content. inflate builds the tree from a layout resource and can attach it, then calls
 * bind. bind casts the root first and then checks seven children by id. It returns a binding only
 * when all are present, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerLottieBinding {
    /**
     * Root of the inflated tree; getRoot returns it and content holds the same object.
     */
    private final LinearLayout rootView;

    /**
     * Not looked up by id; bind fills it by casting the root.
     */
    public final LinearLayout content;

    public final ShimmerFrameLayout footerShimmer;

    public final TextView footerText;

    public final LinearLayout header;

    public final LottieAnimationView loadingAnimation;

    /**
     * firstList and secondList are both RecyclerView and come from consecutive ids 2131363356 and
     * 2131363357, looked up in that order.
     */
    public final RecyclerView firstList;

    public final TextView emptyText;

    public final ShimmerFrameLayout shimmerLayout;

    public final RecyclerView secondList;

    /**
     * The parameter order differs from the field order. bind must pass same-typed views, such as
     * the two lists and two shimmer layouts, in exactly this order to keep them in the right
     * fields.
     */
    private ShimmerLottieBinding(LinearLayout rootView, LinearLayout content,
            ShimmerFrameLayout footerShimmer, TextView footerText, LinearLayout header,
            LottieAnimationView loadingAnimation, RecyclerView firstList, TextView emptyText,
            ShimmerFrameLayout shimmerLayout, RecyclerView secondList) {
        this.rootView = rootView;
        this.content = content;
        this.footerShimmer = footerShimmer;
        this.footerText = footerText;
        this.header = header;
        this.loadingAnimation = loadingAnimation;
        this.firstList = firstList;
        this.emptyText = emptyText;
        this.shimmerLayout = shimmerLayout;
        this.secondList = secondList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent leaves the tree unattached, with no parent from which to derive the root's
     * layout params.
     */
    public static ShimmerLottieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShimmerLottieBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent is given to the inflater only for layout params, and attachment follows
        // separately; attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131558433, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShimmerLottieBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // A failed lookup breaks out with id holding the id that was not found, and that id is
        // named in the message.
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException even when every child is present.
            LinearLayout content = (LinearLayout) rootView;

            // The header is checked first, so when it is absent the error names id 2131362029 and
            // nothing else is examined.
            id = 2131362029;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = 2131362859;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = 2131363035;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131363356;
            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = 2131363357;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = 2131363850;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The Lottie view is looked up under 2131363911 before the footer shimmer under
            // 2131363910. The written order, not the numeric one, decides which id is reported if
            // both are missing.
            id = 2131363911;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = 2131363910;
            ShimmerFrameLayout footerShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerShimmer == null) {
                break missingId;
            }

            // The root is passed twice, as the private root and as content.
            return new ShimmerLottieBinding((LinearLayout) rootView, content, footerShimmer,
                    footerText, header, loadingAnimation, firstList, emptyText, shimmerLayout,
                    secondList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
