// Stand-in for MathView (io.github.kexanie.library:MathView), which no registry here serves: only the members the app calls.
package io.github.kexanie.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that shows its text as HTML; TeX in it is left as written (no typesetting engine is
 * loaded).
 */
public class MathView extends WebView {
    private static final String PAGE_START = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "</head><body style=\"margin:0;background:transparent\">";
    private static final String PAGE_END = "</body></html>";

    private String text = "";

    public MathView(Context context) {
        super(context);
        setUp();
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUp() {
        if (isInEditMode()) {
            return;
        }
        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(0);
    }

    public String getText() {
        return text;
    }

    /** Shows the text (HTML, may hold TeX between $ signs or \( \)). */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        loadDataWithBaseURL("about:blank", PAGE_START + this.text + PAGE_END, "text/html", "utf-8", null);
    }
}
