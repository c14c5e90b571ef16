/*
 * Wraps a detail item layout rooted at a RelativeLayout, exposing a title, an icon, a card,
 * description and date texts, a status image and text, and a footer image with two texts. inflate
 * builds the view tree and passes it to bind, which checks ten children by id one after another
 * and returns a binding only when all are present. footerLayout is not a separate child: bind
 * assigns the root itself to it, so it and getRoot() share one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ItemDetailBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView statusText;

    /**
     * Same object as root; edits to its children or layout params apply to the whole item.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView footerSubtitle;

    private ItemDetailBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull CardView cardView,
            @NonNull TextView descriptionText, @NonNull TextView dateText,
            @NonNull ImageView statusImage, @NonNull TextView statusText,
            @NonNull RelativeLayout footerLayout, @NonNull ImageView footerImage,
            @NonNull TextView footerTitle, @NonNull TextView footerSubtitle) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.footerImage = footerImage;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching; the parent still supplies layout
        // params, and addView below attaches only when the caller asks.
        View root = inflater.inflate(2131558694, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns any failed lookup into one exit: id is assigned before every
        // search, so on a break it names the first view not found, e.g. if the date text is absent
        // the later status and footer lookups never run.
        missingId: {
            id = 2131362333;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362814;
            ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362815;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362833;
            TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131362834;
            TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362835;
            ImageView statusImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = 2131362836;
            TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // A cast of the root, not a search, so it needs no null check and cannot end the
            // block.
            RelativeLayout footerLayout = (RelativeLayout) rootView;

            // These three footer ids are the same ones GridItemBinding searches for its second
            // image, second text and footer text; each binding resolves them only inside its own
            // root.
            id = 2131363678;
            ImageView footerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = 2131363766;
            TextView footerTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            id = 2131363774;
            TextView footerSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerSubtitle == null) {
                break missingId;
            }

            return new ItemDetailBinding((RelativeLayout) rootView, titleText, iconImage, cardView,
                    descriptionText, dateText, statusImage, statusText, footerLayout, footerImage,
                    footerTitle, footerSubtitle);
        }
        // getResourceName turns the int id into its full resource name for the message; the
        // exception takes the place of a half-filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
