/*
 * Binds a RelativeLayout-rooted layout that holds an image, two FrameLayouts, a progress bar,
 * message and action texts, an action LinearLayout, a nested RelativeLayout and a footer text.
 * inflate supplies the root from a layout resource. bind resolves these nine children in order by
 * resource ID and throws on the first absent one. Ten public fields are filled, because panelOne
 * holds the root itself rather than a child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class LoadingStateBinding {

    private final RelativeLayout rootView;

    public final ImageView imageView;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final ProgressBar progressBar;

    public final TextView messageText;

    public final LinearLayout actionLayout;

    public final TextView actionText;

    /**
     * Same object as rootView: bind passes the root view in this slot.
     */
    public final RelativeLayout panelOne;

    /**
     * The nested RelativeLayout that bind finds by its own ID, unlike panelOne.
     */
    public final RelativeLayout panelTwo;

    public final TextView footerText;

    /**
     * Arguments are assigned by position; bind passes the root both first and in the ninth slot,
     * which fills panelOne.
     */
    private LoadingStateBinding(RelativeLayout relativeLayout, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout2, ProgressBar progressBar, TextView textView, LinearLayout linearLayout, TextView textView2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView3) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.progressBar = progressBar;
        this.messageText = textView;
        this.actionLayout = linearLayout;
        this.actionText = textView2;
        this.panelOne = relativeLayout2;
        this.panelTwo = relativeLayout3;
        this.footerText = textView3;
    }

    @NonNull
    public static LoadingStateBinding bind(@NonNull View view) {
        int i;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362195);
        if (imageView != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362552);
            if (frameLayout != null) {
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362553);
                if (frameLayout2 != null) {
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363243);
                    if (progressBar != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363712);
                        if (textView != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363796);
                            if (linearLayout != null) {
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363797);
                                if (textView2 != null) {
                                    // The root is cast only after the first seven lookups succeed,
                                    // so a missing earlier child still surfaces as the
                                    // NullPointerException below, whatever type the root has.
                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363801);
                                    if (relativeLayout2 != null) {
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363954);
                                        if (textView3 != null) {
                                            // relativeLayout is passed twice, once for rootView
                                            // and once for panelOne, while relativeLayout2 fills
                                            // panelTwo.
                                            return new LoadingStateBinding(relativeLayout, imageView, frameLayout, frameLayout2, progressBar, textView, linearLayout, textView2, relativeLayout, relativeLayout2, textView3);
                                        }
                                        i = 2131363954;
                                    } else {
                                        i = 2131363801;
                                    }
                                } else {
                                    i = 2131363797;
                                }
                            } else {
                                i = 2131363796;
                            }
                        } else {
                            i = 2131363712;
                        }
                    } else {
                        i = 2131363243;
                    }
                } else {
                    i = 2131362553;
                }
            } else {
                i = 2131362552;
            }
        } else {
            i = 2131362195;
        }
        // The message carries the resource name of the first view not found, resolved through the
        // root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root is returned unattached; it is added to parent only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(2131558862, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout that panelOne holds.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
