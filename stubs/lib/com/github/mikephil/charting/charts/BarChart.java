// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Widens the x range by half a bar on each side so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    /** Places the data sets' bars side by side in groups; see {@link BarData#groupBars}. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /** Whether values are written above the bars (true) or just inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float xRangePadding() {
        return fitBars ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected boolean hasBars() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawBarData(canvas, mData);
    }
}
