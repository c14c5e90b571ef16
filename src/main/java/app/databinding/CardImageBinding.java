/*
 * Wraps a card layout whose root is a CardView and exposes its two image views as fields, so
 * callers reach them without repeated lookups. inflate builds the view tree and hands it to bind,
 * which looks up each child by id and either returns a filled binding or throws naming the first
 * absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class CardImageBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    private CardImageBinding(@NonNull CardView root, @NonNull ImageView leftImage,
            @NonNull ImageView rightImage) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the new view matching layout params;
        // attaching stays under the flag so the view is added at most once.
        View root = inflater.inflate(2131558693, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found.
        missingId: {
            id = 2131362341;
            ImageView leftImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131362667;
            ImageView rightImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            return new CardImageBinding((CardView) rootView, leftImage, rightImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
