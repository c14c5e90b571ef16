/*
 * Wraps a user card rooted at a ConstraintLayout with an animation view, two circular images, an
 * info layout and three text views. The one-argument inflate forwards with no parent, the
 * three-argument form inflates and calls bind, and bind finds the seven children by id in a fixed
 * order, throwing with the first missing view's name, so a returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCardBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final CircleImageView secondAvatar;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView phoneText;

    private UserCardBinding(@NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animationView, @NonNull CircleImageView avatarImage,
            @NonNull CircleImageView secondAvatar, @NonNull LinearLayout infoLayout,
            @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView phoneText) {
        this.root = root;
        this.animationView = animationView;
        this.avatarImage = avatarImage;
        this.secondAvatar = secondAvatar;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes get no params from a container
        // until something adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only supplies layout params; addView below attaches the view
        // when attachToParent is set.
        View root = inflater.inflate(2131558483, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the view that was absent and the
        // later lookups are skipped.
        missingId: {
            // ProfileFormBinding searches this same id as an ImageView; here the view under it
            // must be a LottieAnimationView or the cast fails.
            id = 2131362588;
            LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131362703;
            CircleImageView avatarImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131362704;
            CircleImageView secondAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondAvatar == null) {
                break missingId;
            }

            id = 2131362797;
            LinearLayout infoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131363734;
            TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131363870;
            TextView emailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = 2131363871;
            TextView phoneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            return new UserCardBinding((ConstraintLayout) rootView, animationView, avatarImage,
                    secondAvatar, infoLayout, nameText, emailText, phoneText);
        }
        // getResourceName turns the int into its full name for the message, and the
        // NullPointerException takes the place of a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
