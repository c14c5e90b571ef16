// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Range, ticks, labels and lines of one chart axis. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;

    protected boolean customAxisMin;
    protected boolean customAxisMax;
    protected float axisMinimum;
    protected float axisMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Whether labels sit midway between ticks instead of on them. */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    /** Smallest step between ticks, honoured when granularity is enabled. */
    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** About how many labels the axis shows (2 to 25). */
    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    /** The formatter for this axis's labels; a plain number format when none was set. */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The lower end of the axis: the value set, or the one last worked out from the data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /** Lets the data decide the lower end again. */
    public void resetAxisMinimum() {
        customAxisMin = false;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    /** Sets the range the chart computed from the data, keeping any end set by the app. */
    public void calculate(float dataMin, float dataMax) {
        if (!customAxisMin) {
            axisMinimum = dataMin;
        }
        if (!customAxisMax) {
            axisMaximum = dataMax;
        }
        if (axisMaximum <= axisMinimum) {
            if (!customAxisMax) {
                axisMaximum = axisMinimum + 1f;
            } else if (!customAxisMin) {
                axisMinimum = axisMaximum - 1f;
            } else {
                axisMaximum = axisMinimum + 1f;
            }
        }
    }
}
