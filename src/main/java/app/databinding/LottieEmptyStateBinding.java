/*
 * Binds the views of the lottie_empty_state layout to typed, final fields. inflate builds the tree
 * without attaching it, adds it to the parent if asked, and calls bind. bind resolves the children
 * by id in a fixed order and then either builds the instance or throws an error that names the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.R;

public final class LottieEmptyStateBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView captionText;

    /**
     * Same object as the root: bind assigns the cast root here instead of a looked-up child, so
     * contentLayout and getRoot return one LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    private LottieEmptyStateBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView captionText,
            @NonNull LottieAnimationView animationView, @NonNull LinearLayout buttonContainer,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.captionText = captionText;
        this.animationView = animationView;
        this.buttonContainer = buttonContainer;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; the explicit
        // addView attaches when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.lottie_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieEmptyStateBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The id is emptyTitleText while the field is titleText; this constant has to match
            // the id declared in the layout.
            id = R.id.emptyTitleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.animationView;
            // The cast needs the Lottie library's LottieAnimationView; a plain ImageView under
            // this id throws ClassCastException.
            LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            LinearLayout buttonContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all six
            // lookups have succeeded.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new LottieEmptyStateBinding((LinearLayout) rootView, actionButton, titleText,
                    messageText, captionText, animationView, buttonContainer, contentLayout);
        }
        // For example, if actionButton and emptyTitleText resolve but messageText does not, id
        // still holds R.id.messageText here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
