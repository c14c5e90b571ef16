/*
 * Binds a status layout with a circular progress indicator, message and detail text views, and
 * icons on both sides, all under a LinearLayout root. inflate feeds the new view to bind. bind
 * resolves the five children in a fixed order and throws a NullPointerException with the resource
 * name of the first one missing. No field refers to the root itself; the root is reached only
 * through getRoot.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final class ProgressStatusBinding {
    public final CircularProgressIndicator indicator;
    public final TextView messageText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView detailText;
    
    private final LinearLayout root;
    
    private ProgressStatusBinding(@NonNull LinearLayout rootView, @NonNull CircularProgressIndicator indicator, @NonNull TextView messageText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView detailText) {
        this.root = rootView;
        this.indicator = indicator;
        this.messageText = messageText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.detailText = detailText;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ProgressStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false keeps layout params from the parent while addView
        // below does the attaching; parent must be non-null when attachToParent is true.
        var view = inflater.inflate(2131558716, parent, false);
        
        if (attachToParent) {
            parent.addView(view);
        }
        
        return ProgressStatusBinding.bind(view);
    }
    
    @NonNull
    public static ProgressStatusBinding bind(@NonNull View view) {
        
        // The cast to CircularProgressIndicator means a plain ProgressBar carrying this id fails
        // with ClassCastException rather than the missing-view error.
        var indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, 2131362539);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362539)));
        }
        
        var messageText = (TextView) ViewBindings.findChildViewById(view, 2131362540);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362540)));
        }
        
        // leftIcon and rightIcon are both plain ImageViews, so if the layout swapped their ids,
        // bind would not notice.
        var leftIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362710);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362710)));
        }
        
        var rightIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362744);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362744)));
        }
        
        var detailText = (TextView) ViewBindings.findChildViewById(view, 2131363841);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363841)));
        }
        
        // The holder is built only after all five lookups succeed, so a partly bound instance
        // never exists.
        return new ProgressStatusBinding((LinearLayout) view, indicator, messageText, leftIcon, rightIcon, detailText);
    }
}
