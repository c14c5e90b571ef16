/*
 * Wraps one inflated action-item layout and gives typed references to its button, two text views,
 * icon, Lottie animation and root. Callers either inflate the layout through inflate or
 * inflateInto, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by id and fails fast with a NullPointerException naming the missing id. Only
 * after every lookup succeeds does it build the immutable holder. The root view is stored twice,
 * as root and as contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ActionItemBinding {
    public final MaterialButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView icon;
    public final LottieAnimationView animation;
    /**
     * Holds the same LinearLayout object as root, because bind passes the inflated view for both,
     * so a change made through one is seen through the other.
     */
    public final LinearLayout contentLayout;
    
    private final LinearLayout root;
    
    private ActionItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull LottieAnimationView animation, @NonNull LinearLayout contentLayout) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.animation = animation;
        this.contentLayout = contentLayout;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateInto with no parent and no attaching, so layout attributes on the root
        // element are not turned into layout params.
        return inflateInto(inflater, null, false);
    }
    
    @NonNull
    public static ActionItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params; attaching, if asked for, happens once in the next step.
        var view = inflater.inflate(2131558719, parent, false);
        
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(view);
        }
        
        return ActionItemBinding.bind(view);
    }
    
    @NonNull
    public static ActionItemBinding bind(@NonNull View view) {
        
        // findChildViewById searches below the given view, so each required child must sit inside
        // the root rather than be the root itself; the cast throws ClassCastException if the found
        // view has another type.
        var actionButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131363026);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363026)));
        }
        
        var titleText = (TextView) ViewBindings.findChildViewById(view, 2131363027);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363027)));
        }
        
        var subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363028);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363028)));
        }
        
        var icon = (ImageView) ViewBindings.findChildViewById(view, 2131363029);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363029)));
        }
        
        var animation = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131363030);
        if (animation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363030)));
        }
        
        // Requires the bound view to be a LinearLayout; the same cast result fills both the root
        // and contentLayout.
        return new ActionItemBinding((LinearLayout) view, actionButton, titleText, subtitleText, icon, animation, (LinearLayout) view);
    }
}
