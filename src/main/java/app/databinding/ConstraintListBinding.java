/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout: a title text,
 * an icon, a RecyclerView and two side texts. inflate builds the view tree, adds it to a parent
 * only when asked, and hands the root to bind. bind looks up each child by resource ID and either
 * returns a filled instance or throws. Callers reach the root through getRoot and the children
 * through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ConstraintListBinding {

    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final ImageView iconImage;

    public final RecyclerView recyclerView;

    public final TextView leftText;

    public final TextView rightText;

    private ConstraintListBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, RecyclerView recyclerView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.iconImage = imageView;
        this.recyclerView = recyclerView;
        this.leftText = textView2;
        this.rightText = textView3;
    }

    /**
     * Looks up the five children in a fixed order and stops at the first one not found, so later
     * lookups never run. i records that failing ID so the exception can name it. The cast of view
     * to ConstraintLayout happens only after all five are found.
     */
    @NonNull
    public static ConstraintListBinding bind(@NonNull View view) {
        int i;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362302);
        if (textView != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362690);
            if (imageView != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363143);
                if (recyclerView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363150);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363152);
                        if (textView3 != null) {
                            return new ConstraintListBinding((ConstraintLayout) view, textView, imageView, recyclerView, textView2, textView3);
                        }
                        i = 2131363152;
                    } else {
                        i = 2131363150;
                    }
                } else {
                    i = 2131363143;
                }
            } else {
                i = 2131362690;
            }
        } else {
            i = 2131362302;
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the absent view rather than showing a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only for layout params and return the new
        // root itself; attaching is left to addView. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(2131558523, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that was passed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
