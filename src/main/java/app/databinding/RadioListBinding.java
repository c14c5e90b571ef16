/*
 * Binds a LinearLayout-rooted layout holding a radio button, an icon, a nested LinearLayout, two
 * texts and a RecyclerView. Both inflate overloads lead to bind. bind resolves the six children by
 * resource ID in order and either constructs the holder or throws, naming the first absent view.
 * getRoot returns the outer LinearLayout, which is a different view from listContainer, a child
 * found by its own ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RadioListBinding {

    private final LinearLayout rootView;

    public final RadioButton radioButton;

    public final ImageView iconImage;

    public final LinearLayout listContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, with every argument already checked for null; parameters are assigned
     * by position, so the two TextViews must stay in the order bind passes them.
     */
    private RadioListBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull RadioButton radio_button,
            @NonNull ImageView imageView,
            @NonNull LinearLayout list_layout,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.radioButton = radio_button;
        this.iconImage = imageView;
        this.listContainer = list_layout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RadioListBinding bind(@NonNull View view) {
        int id;
        // The radio button is checked first, so when it is absent no other lookup runs and the
        // message names it even if later children are absent too.
        RadioButton radio_button = (RadioButton) ViewBindings.findChildViewById(view, 2131362570);
        if (radio_button != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362571);
            if (imageView != null) {
                LinearLayout list_layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362572);
                if (list_layout != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362573);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363033);
                        if (textView2 != null) {
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363414);
                            if (recyclerView != null) {
                                // The root is cast to LinearLayout only after all six children are
                                // found.
                                return new RadioListBinding((LinearLayout) view, radio_button, imageView, list_layout, textView, textView2, recyclerView);
                            }
                            id = 2131363414;
                        } else {
                            id = 2131363033;
                        }
                    } else {
                        id = 2131362573;
                    }
                } else {
                    id = 2131362572;
                }
            } else {
                id = 2131362571;
            }
        } else {
            id = 2131362570;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RadioListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, so the root is returned detached and its
        // layout params are not generated from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the new root is returned; attaching happens through addView
        // only when requested, and then parent must be non-null.
        View root = inflater.inflate(2131558450, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
