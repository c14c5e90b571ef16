/*
 * Wraps a grid item card with a title, two image-and-text pairs, a nested second card and a footer
 * text, handing all of them to callers as fields. inflate builds the tree and calls bind, which
 * resolves seven children by id in a fixed order and throws naming the first absent one. The root
 * CardView is stored twice, once as root and once as firstCard, so both fields point to the same
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class GridItemBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView titleText;

    /**
     * Never a child view: bind passes the root CardView here, so changes made through it affect
     * the whole card.
     */
    @NonNull
    public final CardView firstCard;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView footerText;

    private GridItemBinding(@NonNull CardView root, @NonNull TextView titleText,
            @NonNull CardView firstCard, @NonNull ImageView firstImage,
            @NonNull TextView firstText, @NonNull CardView secondCard,
            @NonNull ImageView secondImage, @NonNull TextView secondText,
            @NonNull TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondCard = secondCard;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.footerText = footerText;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; with attachToParent false the caller must
        // add getRoot() to a container itself.
        View root = inflater.inflate(2131558697, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so when a break leaves the block, id names
        // exactly the view that was null and later views are not searched.
        missingId: {
            id = 2131362333;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Taken from a cast of the root, not a lookup, so this step can never break out of the
            // block.
            CardView root = (CardView) rootView;

            id = 2131362842;
            ImageView firstImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131363588;
            TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131363589;
            CardView secondCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = 2131363678;
            ImageView secondImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131363766;
            TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131363774;
            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The local root goes into the firstCard slot, which is why firstCard and getRoot()
            // return the same object.
            return new GridItemBinding((CardView) rootView, titleText, root, firstImage, firstText,
                    secondCard, secondImage, secondText, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
