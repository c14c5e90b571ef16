/*
 * Binds the avatar-item layout and gives typed access to two image views, a circular image view
 * and a name text view under a LinearLayout root. inflate creates the view, optionally adds it to
 * the parent, and always hands it to bind. bind resolves every child by id and throws a
 * NullPointerException naming the first id it cannot find. There is only one inflate entry point,
 * so callers must always pass the parent and the attach flag.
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AvatarItemBinding {
    public final ImageView icon;
    public final ImageView badge;
    public final CircleImageView avatar;
    public final TextView nameText;
    
    private final LinearLayout root;
    
    private AvatarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull ImageView badge, @NonNull CircleImageView avatar, @NonNull TextView nameText) {
        this.root = rootView;
        this.icon = icon;
        this.badge = badge;
        this.avatar = avatar;
        this.nameText = nameText;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is left to the explicit addView
        // below so it happens at most once.
        var view = inflater.inflate(2131558717, parent, false);
        
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        
        return AvatarItemBinding.bind(view);
    }
    
    @NonNull
    public static AvatarItemBinding bind(@NonNull View view) {
        
        // Lookups run in this fixed order, so when several ids are absent the exception names the
        // first one checked.
        var icon = (ImageView) ViewBindings.findChildViewById(view, 2131362092);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362092)));
        }
        
        var badge = (ImageView) ViewBindings.findChildViewById(view, 2131362123);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362123)));
        }
        
        var avatar = (CircleImageView) ViewBindings.findChildViewById(view, 2131362710);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362710)));
        }
        
        var nameText = (TextView) ViewBindings.findChildViewById(view, 2131363843);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363843)));
        }
        
        // A root that is not a LinearLayout fails here with ClassCastException, after all child
        // lookups have passed.
        return new AvatarItemBinding((LinearLayout) view, icon, badge, avatar, nameText);
    }
}
