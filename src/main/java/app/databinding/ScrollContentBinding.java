/*
 * Binds a scrolling screen layout rooted at a NestedScrollView and exposes ten children: a
 * progress bar, a frame container, a RecyclerView, an empty text, error and loading areas, a
 * divider, a Lottie animation and two text views. inflate and inflateInto create the view and
 * always hand it to bind, which is also the entry point for views inflated elsewhere. bind
 * resolves every child by id in a fixed order and throws a NullPointerException naming the first
 * id not found. Only then does it call the constructor, so each field of a built holder is
 * non-null. No field refers to the same object as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding {
    public final ProgressBar progressBar;
    public final FrameLayout container;
    public final RecyclerView list;
    public final TextView emptyText;
    public final LinearLayout errorLayout;
    public final LinearLayout loadingLayout;
    /**
     * Kept as a plain View, so a view of any type may carry this id.
     */
    public final View divider;
    public final LottieAnimationView animation;
    public final TextView titleText;
    public final TextView subtitleText;
    
    /**
     * Typed as NestedScrollView, so the final cast in bind fails for any other root type.
     */
    private final NestedScrollView root;
    
    private ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull ProgressBar progressBar, @NonNull FrameLayout container, @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull LinearLayout errorLayout, @NonNull LinearLayout loadingLayout, @NonNull View divider, @NonNull LottieAnimationView animation, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.divider = divider;
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }
    
    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means layout attributes on the root element do not become layout params; use
        // inflateInto with a parent when those matter.
        return inflateInto(inflater, null, false);
    }
    
    @NonNull
    public static ScrollContentBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        var view = inflater.inflate(2131558499, parent, false);
        
        // When attachToParent is true, parent must be non-null; addView without an index appends
        // the view after the parent's existing children.
        if (attachToParent) {
            parent.addView(view);
        }
        
        return ScrollContentBinding.bind(view);
    }
    
    @NonNull
    public static ScrollContentBinding bind(@NonNull View view) {
        
        // The lookups search below the root, so each child must be a descendant of the
        // NestedScrollView, not the scroll view itself.
        var progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131361854);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361854)));
        }
        
        var container = (FrameLayout) ViewBindings.findChildViewById(view, 2131362127);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362127)));
        }
        
        var list = (RecyclerView) ViewBindings.findChildViewById(view, 2131362196);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362196)));
        }
        
        var emptyText = (TextView) ViewBindings.findChildViewById(view, 2131362671);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362671)));
        }
        
        var errorLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363009);
        if (errorLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363009)));
        }
        
        var loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363603);
        if (loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363603)));
        }
        
        // Unlike the other lookups there is no cast here, so this check can fail only for a
        // missing id, never for a wrong type.
        View divider = ViewBindings.findChildViewById(view, 2131363608);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363608)));
        }
        
        var animation = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131363610);
        if (animation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363610)));
        }
        
        var titleText = (TextView) ViewBindings.findChildViewById(view, 2131363622);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363622)));
        }
        
        var subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363876);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363876)));
        }
        
        // Argument order must match the constructor; swapping two arguments of the same type, such
        // as the text views or the two LinearLayouts, would still compile but would bind the wrong
        // views.
        return new ScrollContentBinding((NestedScrollView) view, progressBar, container, list, emptyText, errorLayout, loadingLayout, divider, animation, titleText, subtitleText);
    }
}
