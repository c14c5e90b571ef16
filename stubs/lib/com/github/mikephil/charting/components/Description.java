// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.components;

/** Text drawn in the chart's bottom-right corner; empty by default. */
public class Description extends ComponentBase {
    private String text = "";

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
