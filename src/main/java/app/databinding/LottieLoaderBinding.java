/*
 * Binds the lottie_loader layout: a LinearLayout root that holds a Lottie animation and a message
 * text. The inflate overload without a parent returns a detached tree, and the three-argument
 * overload can attach it. Both end in bind, which resolves the two children and throws an error
 * naming the first missing id.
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

import app.R;

public final class LottieLoaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Refers to the root itself: bind assigns the cast root, so contentLayout and getRoot() are
     * the same object.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView messageText;

    private LottieLoaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull LottieAnimationView animationView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no parent for layout params, and attach false keeps
        // addView from being called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLoaderBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error below.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any missing child can be reported.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.loaderAnimation;
            LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.loaderMessage;
            TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new LottieLoaderBinding((LinearLayout) rootView, contentLayout, animationView,
                    messageText);
        }
        // Reached only through a break; id is the last one assigned, loaderAnimation or
        // loaderMessage, whichever lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
