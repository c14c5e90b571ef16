/*
 * Wraps a form layout rooted at a RelativeLayout: an avatar image, a content layout, two icons, a
 * text input, a button layout and an inner container. inflate builds the tree and hands it to
 * bind, which looks up all seven children by id in a fixed order and builds the binding only if
 * none is missing; otherwise it throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProfileFormBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    /**
     * The one editable field here; callers read and set its text directly through this reference.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Found by id inside the tree, so unlike root it is a nested RelativeLayout.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    private ProfileFormBinding(@NonNull RelativeLayout root, @NonNull ImageView avatarImage,
            @NonNull LinearLayout contentLayout, @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond, @NonNull EditText inputField,
            @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout containerLayout) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.inputField = inputField;
        this.buttonLayout = buttonLayout;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view joins it through addView below when
        // attachToParent is true, never through the inflater.
        View root = inflater.inflate(2131558611, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        int id;
        // The label gives all seven null checks one exit; because id is set before every search,
        // the message below names the view that failed, and the search stops there.
        missingId: {
            id = 2131362027;
            ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131362214;
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362586;
            ImageView iconFirst = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            // UserCardBinding searches this same id for its animation view; each binding looks it
            // up only within its own root.
            id = 2131362588;
            ImageView iconSecond = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = 2131362589;
            EditText inputField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131362590;
            LinearLayout buttonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = 2131362736;
            RelativeLayout containerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            return new ProfileFormBinding((RelativeLayout) rootView, avatarImage, contentLayout,
                    iconFirst, iconSecond, inputField, buttonLayout, containerLayout);
        }
        // getResourceName maps the int id back to its declared name, making the missing view
        // readable in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
