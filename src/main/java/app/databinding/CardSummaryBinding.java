/*
 * Wraps a card layout with a title, an icon and a badge, and exposes them along with the root
 * CardView. inflate creates the view tree and passes it to bind, which finds each required child
 * by id in a fixed order and stops at the first one missing.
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

public final class CardSummaryBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    /**
     * Holds the same object as root; bind fills it from the root view rather than from a child
     * lookup.
     */
    @NonNull
    public final CardView innerCard;

    private CardSummaryBinding(@NonNull CardView root, @NonNull TextView title,
            @NonNull ImageView icon, @NonNull ImageView badge, @NonNull CardView innerCard) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.badge = badge;
        this.innerCard = innerCard;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the view for that parent without adding
        // it; addView then runs only when attachToParent is set.
        View root = inflater.inflate(2131558696, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362805;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362806;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131363050;
            ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            CardView innerCard = (CardView) rootView;

            return new CardSummaryBinding((CardView) rootView, title, icon, badge, innerCard);
        }
        // Reached only through a break, when id still holds the lookup that returned null; its
        // resource name goes into the message so the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
