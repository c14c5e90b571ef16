/*
 * Binds a row with a message TextView and a ProgressBar inside a RelativeLayout root. The
 * no-parent inflate delegates to inflateInto, which inflates, optionally attaches and then calls
 * bind. bind checks both children by id before building the holder. The content field and the root
 * are the same RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ProgressRowBinding {
    public final TextView messageText;
    public final RelativeLayout content;
    public final ProgressBar progress;
    
    private final RelativeLayout root;
    
    private ProgressRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageText, @NonNull RelativeLayout content, @NonNull ProgressBar progress) {
        this.root = rootView;
        this.messageText = messageText;
        this.content = content;
        this.progress = progress;
    }
    
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout attributes are not turned into layout params.
        return inflateInto(inflater, null, false);
    }
    
    @NonNull
    public static ProgressRowBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; a null parent with
        // attachToParent true fails at addView.
        var view = inflater.inflate(2131558500, parent, false);
        
        if (attachToParent) {
            parent.addView(view);
        }
        
        return ProgressRowBinding.bind(view);
    }
    
    @NonNull
    public static ProgressRowBinding bind(@NonNull View view) {
        
        var messageText = (TextView) ViewBindings.findChildViewById(view, 2131363156);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363156)));
        }
        
        // The root is cast before the progress lookup, so a root that is not a RelativeLayout
        // throws ClassCastException before a missing progress bar would be reported; this one
        // reference later fills both root and content.
        var rootLayout = (RelativeLayout) view;
        var progress = (ProgressBar) ViewBindings.findChildViewById(view, 2131363251);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363251)));
        }
        
        return new ProgressRowBinding(rootLayout, messageText, rootLayout, progress);
    }
}
