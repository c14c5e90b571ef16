// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/** Turns chart values into text. Subclasses override {@link #getFormattedValue(float)}. */
public abstract class ValueFormatter {
    private DecimalFormat format;

    /** The text for a value; by default the number with at most one decimal. */
    public String getFormattedValue(float value) {
        if (format == null) {
            format = new DecimalFormat("###,###,##0.#");
        }
        return format.format(value);
    }

    /** The text for an axis label; by default {@link #getFormattedValue(float)}. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
