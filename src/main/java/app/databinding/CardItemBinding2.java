/*
 * Gives callers direct references to the views of one inflated layout, so they need no lookups of
 * their own. inflate builds the view tree from a layout resource, adds it to a parent if asked,
 * and passes it to bind. bind finds four required children by id and throws if any is absent.
 * Otherwise it wraps them, together with the root, in a new instance whose fields never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 {

    /**
     * Root of the tree. bind casts the view it receives to LinearLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView subImgDesc;

    public final TextView imgDesc;

    public final CardView imgContainer;

    public final ImageView logo;

    /**
     * Private, so instances come only from bind. bind passes each view only after its lookup
     * succeeded, so every public field is non-null.
     */
    private CardItemBinding2(LinearLayout rootView,
                             TextView subImgDesc,
                             TextView imgDesc, CardView imgContainer,
                             ImageView logo) {
        this.rootView = rootView;
        this.subImgDesc = subImgDesc;
        this.imgDesc = imgDesc;
        this.imgContainer = imgContainer;
        this.logo = logo;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardItemBinding2 inflate(LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only to build layout params, and the
        // addView below does the attaching. If attachToParent is true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(2131558689, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding2 bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported below.
        int id;
        missingId: {
            id = 2131362602;
            TextView subImgDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subImgDesc == null) {
                break missingId;
            }

            id = 2131362603;
            TextView imgDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imgDesc == null) {
                break missingId;
            }

            id = 2131363596;
            CardView imgContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (imgContainer == null) {
                break missingId;
            }

            id = 2131363595;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            return new CardItemBinding2((LinearLayout) rootView, subImgDesc, imgDesc,
                    imgContainer, logo);
        }
        // getResourceName turns the failing numeric id into a package:type/entry name, so the
        // exception message names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
