/*
 * Turns a bar data set into a flat float array of rectangles, four values per bar or stacked
 * segment, ready for drawing. fillBuffer walks the entries and takes left and right from the entry
 * x and the bar width. It takes top and bottom from the y values, scales them by the animation
 * phases held in LineBuffer, and appends each rectangle through addQuad. Bar width, inversion and
 * phases must be set before filling. The write cursor is rewound at the end, so the results are
 * read from index zero.
 */
package chart;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer extends LineBuffer {
    /**
     * Full width of one bar in x units; a bar at x = 3 with width 1.0 spans 2.5 to 3.5.
     */
    protected float barWidth = 1.0f;
    protected int dataSetIndex = 0;
    protected int groupSize;
    /**
     * False puts the larger value on top; true swaps the two edges, so a segment from 2 to 5 gets
     * top 2 and bottom 5.
     */
    protected boolean inverted = false;
    /**
     * Draws one rectangle per segment, but only for entries that carry a y-value array; entries
     * without one still get a single bar.
     */
    protected boolean stacked;

    public BarBuffer(int size, int groupSize, boolean stacked) {
        super(size);
        this.groupSize = groupSize;
        this.stacked = stacked;
    }

    /**
     * Writes left, top, right, bottom at the cursor and moves it forward four places. There is no
     * bounds check, so the array must have room for four floats per rectangle, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    protected void addQuad(float left, float top, float right, float bottom) {
        float[] buffer = this.vertices;
        int index = this.bufferIndex;
        buffer[index] = left;
        buffer[index + 1] = top;
        buffer[index + 2] = right;
        this.bufferIndex = index + 3 + 1;
        buffer[index + 3] = bottom;
    }

    public void fillBuffer(IBarDataSet dataSet) {
        IBarDataSet chartDataSet = dataSet;
        // Only entries below entryCount × phaseX are written; with 9 entries and phaseX 0.5 the
        // limit is 4.5, so indices 0 to 4 are drawn.
        float entrySteps = dataSet.getEntryCount() * this.phaseX;
        float barWidthHalf = this.barWidth / 2.0f;
        for (int j = 0; j < entrySteps; j++) {
            BarEntry entry = (BarEntry) chartDataSet.getEntryForIndex(j);
            // Null entries write nothing, so there can be fewer rectangles than entries.
            if (entry != null) {
                float x = entry.getX();
                float y = entry.getY();
                float[] vals = entry.getYVals();
                if (this.stacked && vals != null) {
                    float posY = 0.0f;
                    // Positive segments stack up from zero; negative ones start at the negated getNegativeSum()
                    // value and climb by each size.
                    float negY = -entry.getNegativeSum();
                    for (int k = 0; k < vals.length; k++) {
                        float value = vals[k];
                        float yStart;
                        float yEnd;
                        if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                            // a zero value keeps a zero-height bar without moving the stack
                            yStart = value;
                            yEnd = value;
                        } else if (value >= 0.0f) {
                            yStart = posY;
                            yEnd = posY + value;
                            posY = yEnd;
                        } else {
                            // For getNegativeSum() of 5 with segments -2 and -3: first spans -5 to -3, second
                            // -3 to 0.
                            yStart = negY;
                            yEnd = negY + Math.abs(value);
                            negY += Math.abs(value);
                        }
                        // Every segment of a stack shares the same horizontal span; only the
                        // vertical range differs.
                        float left = x - barWidthHalf;
                        float right = x + barWidthHalf;
                        float top;
                        float bottom;
                        if (this.inverted) {
                            bottom = yStart >= yEnd ? yStart : yEnd;
                            top = yStart <= yEnd ? yStart : yEnd;
                        } else {
                            top = yStart >= yEnd ? yStart : yEnd;
                            bottom = yStart <= yEnd ? yStart : yEnd;
                        }
                        // Both edges are scaled by phaseY, so the whole stack grows from zero as
                        // the animation runs.
                        this.addQuad(left, top * this.phaseY, right, bottom * this.phaseY);
                    }
                } else {
                    // A plain bar spans from zero to y: y = 4 gives top 4 and bottom 0, and y = -3
                    // gives top 0 and bottom -3 when not inverted.
                    float left2 = x - barWidthHalf;
                    float right2 = x + barWidthHalf;
                    float top;
                    float bottom;
                    if (this.inverted) {
                        bottom = y >= 0.0f ? y : 0.0f;
                        top = y <= 0.0f ? y : 0.0f;
                    } else {
                        top = y >= 0.0f ? y : 0.0f;
                        bottom = y <= 0.0f ? y : 0.0f;
                    }
                    // Only one edge is scaled here, and the other one is zero. For y = 4 at phaseY
                    // 0.5 the top becomes 2 while the bottom stays 0.
                    if (top > 0.0f) {
                        top *= this.phaseY;
                    } else {
                        bottom *= this.phaseY;
                    }
                    this.addQuad(left2, top, right2, bottom);
                }
            }
        }
        // The cursor is zero on return; the rectangles stay in vertices for the renderer to read.
        this.reset();
    }

    /**
     * Read on the next fillBuffer call; rectangles already written keep the old width.
     */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDataSetIndex(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}
