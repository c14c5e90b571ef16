/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout. inflate
 * builds the tree from a layout resource and can attach it to a parent, then hands it to bind.
 * bind looks up each required child by id and either returns a binding or throws naming the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class CardListBinding {
    /**
     * Root of the inflated tree, reachable only through getRoot; it is the view bind searched, not
     * one of the looked-up children.
     */
    private final LinearLayout rootView;

    public final CardView cardView;

    public final Button actionButton;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    private CardListBinding(LinearLayout rootView, CardView cardView, Button actionButton,
            RecyclerView recyclerView, TextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent, while attaching is done by the next step; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(2131558722, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardListBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Every failed check breaks to the code after this block with id still holding the last id
        // tried; if only titleView were absent, id would be 2131363602 there and its resource name
        // would go into the message.
        missingId: {
            id = 2131361808;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362166;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362245;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363602;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast means a root of any type other than LinearLayout throws
            // ClassCastException here, after all four children were found.
            return new CardListBinding((LinearLayout) rootView, cardView, actionButton, recyclerView,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
