/*
 * Base data binding with final references to a ConstraintLayout, a Material
 * LinearProgressIndicator and a WebView; WebProgressBindingImpl supplies them from its mapped view
 * array.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class WebProgressBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final LinearProgressIndicator progressIndicator;
    public final WebView webView;

    protected WebProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearProgressIndicator progressIndicator, ConstraintLayout container, WebView webView) {
        // _localFieldCount passes through to ViewDataBinding; WebProgressBindingImpl gives 0
        // because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressIndicator = progressIndicator;
        this.container = container;
        this.webView = webView;
    }
}
