/*
 * Gives typed, final references to the child views of the item_card layout. inflate builds the
 * view tree without attaching it, adds it to the parent if asked, and passes the root to bind.
 * bind looks up each child by id and constructs the binding only once every lookup has succeeded.
 * After construction the instance does not change, and its root stays private behind getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.R;

public final class CardItemBinding3 {
    /**
     * Private, so callers reach the root only through getRoot; bind casts the root to
     * RelativeLayout, so the layout's root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    private CardItemBinding3(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull CardView cardView, @NonNull TextView nameText, @NonNull TextView priceText,
            @NonNull TextView ratingText, @NonNull TextView dateText,
            @NonNull ImageView coverImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.coverImage = coverImage;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater take layout params from the
        // parent, while this method decides on attaching; when attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error below.
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if
        // card_content_layout and cardView resolve but card_name_text is absent, id holds
        // R.id.card_name_text and only that id is reported.
        missingId: {
            id = R.id.card_content_layout;
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.card_name_text;
            TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.card_price_text;
            TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.card_rating_text;
            TextView ratingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.card_date_text;
            TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.card_cover_image;
            ImageView coverImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type throws ClassCastException only
            // after all children were found; a child of the wrong class likewise throws
            // ClassCastException at its own cast, not the NullPointerException below.
            return new CardItemBinding3((RelativeLayout) rootView, contentLayout, cardView,
                    nameText, priceText, ratingText, dateText, coverImage);
        }
        // getResourceName turns the int id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
