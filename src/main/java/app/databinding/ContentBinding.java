/*
 * Holds direct references to the views of the content layout so callers can use them as fields
 * instead of looking each one up. The inflate methods build the view tree from R.layout.content
 * and hand it to bind. bind looks up every required child by id and builds the binding only when
 * all ten are found; otherwise it throws an exception naming the first id that was missing. The
 * root given to bind is cast to RelativeLayout and returned by getRoot, so the layout's top
 * element must be a RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevik.child.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * non-null once built.
 */
public final class ContentBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Kept private and exposed through getRoot; it is the same view passed to bind, not a child
     * found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Six text views share one declaration, but each is filled from its own id lookup in bind.
     */
    @NonNull
    public final TextView titleText, dateText, statusText, descriptionText, amountText, priceText;
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * constructor
     *
     * @param rootView      Root view
     * @param titleText     Title TextView
     * @param actionButton  Action button
     * @param cardView      Card View
     * @param priceText     Price TextView
     * @param toolbar       Toolbar
     * @param brandText     Description TextView
     * @param contentLayout Content Layout
     * @param dateText      Date TextView
     * @param statusText    Status TextView
     * @param amountText    Amount TextView
     */
    private ContentBinding(@NonNull final RelativeLayout rootView,
                           @NonNull final TextView titleText,
                           @NonNull final MaterialButton actionButton,
                           @NonNull final CardView cardView,
                           @NonNull final TextView priceText,
                           @NonNull final Toolbar toolbar,
                           @NonNull final TextView brandText,
                           @NonNull final ConstraintLayout contentLayout,
                           @NonNull final TextView dateText,
                           @NonNull final TextView statusText,
                           @NonNull final TextView amountText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.priceText = priceText;
        this.toolbar = toolbar;
        // The constructor parameter named brandText is stored in descriptionText; bind fills it
        // from R.id.description_text.
        this.descriptionText = brandText;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
    }

    /**
     * @param view View
     * @return {@link ContentBinding}
     */
    @NonNull
    public static ContentBinding bind(@NonNull final View view) {
        // id is set before each lookup, so when a lookup returns null it still holds the id that
        // failed, and the message below can name it.
        int id;
        id = R.id.title_text;
        // Lookups run in a fixed order, and each nested check stops at the first missing view; for
        // example, if price_text is absent, the toolbar and later views are never searched.
        final TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.action_button;
            final MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = R.id.card_view_order_content;
                final CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView != null) {
                    id = R.id.price_text;
                    final TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (priceText != null) {
                        id = R.id.toolbar_order_history_content;
                        final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            id = R.id.description_text;
                            final TextView brandText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (brandText != null) {
                                id = R.id.content_layout;
                                final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    id = R.id.date_tex;
                                    final TextView dateTex = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (dateTex != null) {
                                        id = R.id.status_text;
                                        final TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (statusText != null) {
                                            id = R.id.amount_text;
                                            final TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (amountText != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root view itself is cast here, so a root that is
                                                // not a RelativeLayout fails with
                                                // ClassCastException.
                                                return new ContentBinding((RelativeLayout) view,
                                                        titleText,
                                                        actionButton,
                                                        cardView,
                                                        priceText,
                                                        toolbar,
                                                        brandText,
                                                        contentLayout,
                                                        dateTex,
                                                        statusText,
                                                        amountText);
                                            }
                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // getResourceName turns the failing numeric id into its full resource name for the
        // exception message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * @param layoutInflater LayoutInflater
     * @return ContentBinding
     */
    @NonNull
    public static ContentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, so the inflated root gets no layout params
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * @param layoutInflater LayoutInflater
     * @param viewGroup      ViewGroup
     * @param isToAttach     Attach ViewGroup parent or not
     * @return {@link ContentBinding}
     */
    @NonNull
    public static ContentBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                         @Nullable final ViewGroup viewGroup,
                                         boolean isToAttach) {
        // attachToRoot is always false, so the parent, when given, only supplies layout params;
        // attaching is done separately below so that inflate returns the layout root rather than
        // the parent.
        final View view = layoutInflater.inflate(R.layout.content, viewGroup, false);
        if (isToAttach) {
            // With isToAttach true the parent must be non-null, since addView is called on it
            // directly.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * @return RootView
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
