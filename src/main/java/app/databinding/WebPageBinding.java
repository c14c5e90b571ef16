/*
 * Binds the web_page layout, a ConstraintLayout root holding an image, a WebView and a FrameLayout
 * container, to typed fields. The inflate without a parent returns a detached tree, and the full
 * inflate can attach it. Both call bind, which resolves the children in order and throws an error
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

public final class WebPageBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final WebView webView;

    private WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull WebView webView, @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.webView = webView;
        this.webContainer = webContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the tree is returned detached and without layout
        // params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.webPageImage;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.web_view;
            // The cast requires an android.webkit.WebView or a subclass under web_view; another
            // view class throws ClassCastException here.
            WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_container;
            FrameLayout webContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            return new WebPageBinding((ConstraintLayout) rootView, imageView, webView,
                    webContainer);
        }
        // For example, if webPageImage resolves but web_view is absent, id is R.id.web_view and
        // web_container is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
