/*
 * Chart value formatter that truncates each float toward zero, so 3.9 shows as 3 and -2.7 as -2.
 */
package app.core;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntegerValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
