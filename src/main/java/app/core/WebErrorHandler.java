/*
 * WebViewClient that keeps every navigation inside the given WebView. When a load fails with error
 * code -6, it inflates an error layout with a Lottie animation and appends it to the container.
 * Page start and finish are only logged, then passed to the default behaviour.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.debug.DebugLog;

import com.airbnb.lottie.LottieAnimationView;
import com.tordevik.child.R;

public final class WebErrorHandler extends WebViewClient {
    private final Context context;
    private final ViewGroup container;

    public WebErrorHandler(Context context, ViewGroup rootView) {
        this.context = context;
        this.container = rootView;
    }

    private final void showErrorView() {
        // Inflated without a parent, so the layout root's own layout params are dropped, and the
        // container's defaults apply on addView.
        View errorView = LayoutInflater.from(this.context).inflate(R.layout.error_layout, (ViewGroup) null);
        ImageView imageView = (ImageView) errorView.findViewById(R.id.errorImage);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) errorView.findViewById(R.id.errorLottie);
        TextView titleView = (TextView) errorView.findViewById(R.id.errorTitle);
        TextView messageView = (TextView) errorView.findViewById(R.id.errorMessage);
        // 8 is View.GONE and 0 is View.VISIBLE, so the static image is hidden and the animation is
        // shown.
        imageView.setVisibility(8);
        lottieAnimationView.setVisibility(0);
        lottieAnimationView.setAnimation(R.raw.something_went_wrong);
        // Sizes are raw pixels, 300 on small screens and 500 otherwise, written into the existing
        // layout params before the view is added.
        if (AppUtils.isSmallScreen()) {
            lottieAnimationView.getLayoutParams().height = 300;
            lottieAnimationView.getLayoutParams().width = 300;
        } else {
            lottieAnimationView.getLayoutParams().height = 500;
            lottieAnimationView.getLayoutParams().width = 500;
        }
        titleView.setText("Something Went Wrong");
        messageView.setText("Something went wrong while loading, Please check your internet connection or try again later.");
        // Each qualifying error appends a new error view on top of whatever the container already
        // holds.
        this.container.addView(errorView);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Log.d("jordan", "onPageFinished url => " + url + " ");
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Log.d("jordan", "onPageStarted url => " + url + " ");
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        CharSequence description = webResourceError.getDescription();
        int errorCode = webResourceError.getErrorCode();
        DebugLog.log("Error here &&&&&&&&&&&&& " + description + " &&& " + errorCode);
        // -6: the connection to the server failed
        if (webResourceError.getErrorCode() == -6) {
            showErrorView();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loads the URL in this WebView and returns true, so links never leave it for an external
        // browser.
        webView.loadUrl(url);
        return true;
    }
}
