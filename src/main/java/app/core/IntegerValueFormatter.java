package app.core;

import app.chart.LabelFormatter;

public final class IntegerValueFormatter extends LabelFormatter {
    @Override
    public String formatLabel(float value) {
        // The cast truncates toward zero: 2.9 shows as 2 and -2.9 as -2.
        return String.valueOf((int) value);
    }
}
