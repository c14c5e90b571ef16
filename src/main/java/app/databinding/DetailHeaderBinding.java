/*
 * Binds the views of a layout rooted at a RelativeLayout: two LinearLayouts, two icons and five
 * text labels. inflate creates the tree from a layout resource and passes the root to bind. bind
 * resolves all nine children by resource ID before it constructs the holder, and a single absent
 * child aborts the whole binding with a NullPointerException. After construction the instance
 * never changes, and it exposes its root through getRoot.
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

import androidx.viewbinding.ViewBindings;

public final class DetailHeaderBinding {

    private final RelativeLayout rootView;

    public final LinearLayout headerLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout footerLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    /**
     * Only bind calls this, and only after it has checked every argument for null, so each public
     * field is non-null for the life of the instance.
     */
    private DetailHeaderBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = relativeLayout;
        this.headerLayout = linearLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.footerLayout = linearLayout2;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
        this.labelFive = textView5;
    }

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View view) {
        int i;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362096);
        if (linearLayout != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362691);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362692);
                if (imageView2 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362796);
                    if (linearLayout2 != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363732);
                        if (textView != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363733);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363735);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363736);
                                    if (textView4 != null) {
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363738);
                                        if (textView5 != null) {
                                            return new DetailHeaderBinding((RelativeLayout) view, linearLayout, imageView, imageView2, linearLayout2, textView, textView2, textView3, textView4, textView5);
                                        }
                                        i = 2131363738;
                                    } else {
                                        i = 2131363736;
                                    }
                                } else {
                                    i = 2131363735;
                                }
                            } else {
                                i = 2131363733;
                            }
                        } else {
                            i = 2131363732;
                        }
                    } else {
                        i = 2131362796;
                    }
                } else {
                    i = 2131362692;
                }
            } else {
                i = 2131362691;
            }
        } else {
            i = 2131362096;
        }
        // getResourceName turns the stored ID into its full resource name, so the failure shows
        // which view is absent instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so the inflater uses parent only to build layout params;
        // attaching, when requested, is done by the addView call below, and it then needs a
        // non-null parent.
        View root = inflater.inflate(2131558519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind received as view, the same object inflate attached when
     * it was asked to.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
