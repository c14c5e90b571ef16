/*
 * Holds typed references to the views of one inflated layout whose root is a NestedScrollView.
 * These are a button, two floating action buttons, motion, linear, constraint and relative
 * layouts, a text view, a recycler view and a math view. inflate builds the tree from a layout
 * resource, optionally attaches it, and then calls bind. bind checks ten children by id in a fixed
 * order and returns a fully populated binding, or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.kexanie.library.MathView;

import androidx.viewbinding.ViewBindings;

public final class DetailScrollBinding {
    /**
     * Root of the inflated tree, returned by getRoot and used as the starting point for every
     * lookup in bind.
     */
    private final NestedScrollView rootView;

    public final Button button;

    /**
     * firstFab and secondFab share a type and are told apart only by the ids bind looks them up
     * under, 2131362085 and 2131362086 in that order.
     */
    public final FloatingActionButton firstFab;

    public final ConstraintLayout constraintLayout;

    public final LinearLayout linearLayout;

    /**
     * Library math view found like the others; bind fails if it is absent or not of this type.
     */
    public final MathView mathView;

    public final MotionLayout motionLayout;

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeLayout;

    public final FloatingActionButton secondFab;

    public final TextView textView;

    /**
     * The parameter order differs from the field declaration order. bind's final call has to match
     * this list, or views of the same type would be stored in the wrong fields without any compile
     * error.
     */
    private DetailScrollBinding(NestedScrollView rootView, Button button,
            FloatingActionButton firstFab, FloatingActionButton secondFab,
            MotionLayout motionLayout, LinearLayout linearLayout,
            ConstraintLayout constraintLayout, TextView textView, RelativeLayout relativeLayout,
            RecyclerView recyclerView, MathView mathView) {
        this.rootView = rootView;
        this.button = button;
        this.firstFab = firstFab;
        this.secondFab = secondFab;
        this.motionLayout = motionLayout;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.mathView = mathView;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With parent null, the tree is built unattached and without layout params taken from any
     * parent.
     */
    public static DetailScrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Handing parent to the inflater while passing false keeps attachment under this method's
        // control; attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(2131558503, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailScrollBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Any failed check jumps past this block with id left at the id being looked up, which the
        // error message then names.
        missingId: {
            id = 2131362108;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Both floating action buttons are checked right after the button; if firstFab is
            // missing, secondFab is never looked up and only firstFab's id appears in the error.
            id = 2131362085;
            FloatingActionButton firstFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (firstFab == null) {
                break missingId;
            }

            id = 2131362086;
            FloatingActionButton secondFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (secondFab == null) {
                break missingId;
            }

            // Results are cast straight to the layout types. A view of another type under one of
            // these ids throws ClassCastException instead of the missing-view error.
            id = 2131362826;
            MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = 2131362847;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131363012;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = 2131363132;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131363675;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131363676;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // mathView is the last view checked, so when it alone is absent the error names id
            // 2131363688 after the nine earlier lookups have succeeded.
            id = 2131363688;
            MathView mathView = (MathView) ViewBindings.findChildViewById(rootView, id);
            if (mathView == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only after every child is found, so a missing
            // child is reported before a wrong root type surfaces as ClassCastException.
            return new DetailScrollBinding((NestedScrollView) rootView, button, firstFab, secondFab,
                    motionLayout, linearLayout, constraintLayout, textView, relativeLayout,
                    recyclerView, mathView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
