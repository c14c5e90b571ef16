// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels value i (rounded) with the i-th string; values outside the list get an empty label. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) {
            this.values = values;
        }
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            this.values = values.toArray(new String[0]);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length && values[index] != null ? values[index] : "";
    }
}
