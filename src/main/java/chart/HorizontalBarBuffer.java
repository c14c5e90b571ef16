/*
 * Fills the same rectangle array as BarBuffer, but for bars laid out sideways. The value range
 * becomes the horizontal extent and the entry position becomes the vertical one. Each rectangle is
 * still written through the inherited addQuad in left, top, right, bottom order. Value edges go
 * into the left and right slots, and position edges go into the top and bottom slots. Phases,
 * width and inversion come from the parent, and the cursor is rewound after filling.
 */
package chart;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarBuffer extends BarBuffer {
    public HorizontalBarBuffer(int size, int groupSize, boolean stacked) {
        super(size, groupSize, stacked);
    }

    @Override
    public void fillBuffer(IBarDataSet dataSet) {
        IBarDataSet chartDataSet = dataSet;
        float entrySteps = dataSet.getEntryCount() * this.phaseX;
        float barWidthHalf = this.barWidth / 2.0f;
        for (int j = 0; j < entrySteps; j++) {
            BarEntry entry = (BarEntry) chartDataSet.getEntryForIndex(j);
            if (entry != null) {
                float x = entry.getX();
                float y = entry.getY();
                float[] vals = entry.getYVals();
                if (this.stacked && vals != null) {
                    float posY = 0.0f;
                    float negY = -entry.getNegativeSum();
                    for (int k = 0; k < vals.length; k++) {
                        float value = vals[k];
                        float yStart;
                        float yEnd;
                        // Unlike the vertical buffer, a zero value has no special case. It takes
                        // this branch and gives a zero-width segment at the current positive end,
                        // so segments 3, 0 produce 0 to 3, then 3 to 3.
                        if (value >= 0.0f) {
                            yStart = posY;
                            yEnd = posY + value;
                            posY = yEnd;
                        } else {
                            yStart = negY;
                            yEnd = negY + Math.abs(value);
                            negY += Math.abs(value);
                        }
                        float left = x - barWidthHalf;
                        float right = x + barWidthHalf;
                        float top;
                        float bottom;
                        // The edge chosen as bottom ends up in the left slot, so inversion mirrors
                        // the bar horizontally.
                        if (this.inverted) {
                            bottom = yStart >= yEnd ? yStart : yEnd;
                            top = yStart <= yEnd ? yStart : yEnd;
                        } else {
                            top = yStart >= yEnd ? yStart : yEnd;
                            bottom = yStart <= yEnd ? yStart : yEnd;
                        }
                        // horizontal bars swap the value and position axes
                        this.addQuad(bottom * this.phaseY, right, top * this.phaseY, left);
                    }
                } else {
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
                    // As in the vertical buffer, only the non-zero value edge is scaled; here that
                    // edge lands in the left or right slot.
                    if (top > 0.0f) {
                        top *= this.phaseY;
                    } else {
                        bottom *= this.phaseY;
                    }
                    // A bar with x = 2, y = 4, width 1 and phaseY 1 becomes left 0, top 2.5, right
                    // 4, bottom 1.5.
                    this.addQuad(bottom, right2, top, left2);
                }
            }
        }
        // Rewinds the cursor so the next fill starts again at index zero.
        this.reset();
    }
}
