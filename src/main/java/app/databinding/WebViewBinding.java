/*
 * Binds a LinearLayout-rooted layout with a WebView, an icon and a title text. inflate creates the
 * layout from a resource, and bind resolves the three children by resource ID in that order. bind
 * returns a holder that never changes after construction, or throws a NullPointerException with
 * the name of the first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {

    private final LinearLayout rootView;

    public final WebView webView;

    public final ImageView iconImage;

    public final TextView titleText;

    private WebViewBinding(LinearLayout linearLayout, WebView webView, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.webView = webView;
        this.iconImage = imageView;
        this.titleText = textView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View view) {
        // i is set only on failing branches; for example, with the WebView and icon present but
        // the title absent, i ends as the title's ID.
        int i;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363212);
        if (webView != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363213);
            if (imageView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363214);
                if (textView != null) {
                    // The root is cast to LinearLayout only after all three children are found.
                    return new WebViewBinding((LinearLayout) view, webView, imageView, textView);
                }
                i = 2131363214;
            } else {
                i = 2131363213;
            }
        } else {
            i = 2131363212;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root is returned; it is added to parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(2131558634, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view that was passed to bind.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
