/*
 * Binds a row of three text views under a LinearLayout root. inflate calls inflateInto with no
 * parent, and inflateInto inflates the layout and optionally attaches it. Every path ends in bind,
 * which checks that all three text views exist before building the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class TextRowBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    
    private final LinearLayout root;
    
    private TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes do not become layout params.
        return inflateInto(inflater, null, false);
    }
    
    @NonNull
    public static TextRowBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params; attachToParent true with a null parent
        // throws at addView.
        var view = inflater.inflate(2131558429, parent, false);
        
        if (attachToParent) {
            parent.addView(view);
        }
        
        return TextRowBinding.bind(view);
    }
    
    @NonNull
    public static TextRowBinding bind(@NonNull View view) {
        // Each lookup is checked before the next, so the exception names the first missing id in
        // title, subtitle, footer order.
        var titleText = (TextView) ViewBindings.findChildViewById(view, 2131361974);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361974)));
        }
        
        var subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362439);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362439)));
        }
        
        var footerText = (TextView) ViewBindings.findChildViewById(view, 2131362930);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362930)));
        }
        
        // No field refers to the root itself here; getRoot is the only way to reach the
        // LinearLayout.
        return new TextRowBinding((LinearLayout) view, titleText, subtitleText, footerText);
    }
}
