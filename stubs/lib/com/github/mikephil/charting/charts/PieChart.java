// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/**
 * Slices clockwise from the top, with an optional hole and centre text. A highlighted slice is
 * pushed outwards. Radii of hole and ring are percent of the pie radius.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Radius of the half-transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** Shows each slice's share in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Text in the hole; line breaks start new lines. */
    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** Whether entry labels are written on the slices. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float shift = dp(8f);
        float radius = Math.min(area.width(), area.height()) / 2f - shift;
        if (radius <= 0) {
            return;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total <= 0f) {
            return;
        }
        float phase = mPhaseX * mPhaseY;
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float start = 270f;
        mPaint.setStyle(Paint.Style.FILL);
        float[] mids = new float[set.getEntryCount()];
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phase;
            mids[i] = start + sweep / 2f;
            float ox = 0f;
            float oy = 0f;
            if (i == mHighlightIndex && mHighlightDataSet == 0) {
                double mid = Math.toRadians(mids[i]);
                ox = (float) Math.cos(mid) * shift;
                oy = (float) Math.sin(mid) * shift;
            }
            float drawn = sweep > gap ? sweep - gap : sweep;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - radius + ox, cy - radius + oy, cx + radius + ox, cy + radius + oy),
                    start + (sweep - drawn) / 2f, drawn, true, mPaint);
            start += sweep;
        }
        if (drawHole) {
            mPaint.setColor(Color.WHITE);
            mPaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, mPaint);
            if (centerText.length() > 0) {
                setText(12f, null, Color.BLACK);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                String[] lines = centerText.toString().split("\n");
                float lineHeight = textHeight();
                float y = cy - lineHeight * (lines.length - 1) / 2f;
                for (String line : lines) {
                    drawTextCentered(canvas, line, cx, y);
                    y += lineHeight;
                }
            }
        }
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !drawEntryLabels) {
            return;
        }
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float textRadius = (radius + inner) / 2f;
        ValueFormatter formatter = formatterOf(set);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(mids[i]);
            float tx = cx + (float) Math.cos(mid) * textRadius;
            float ty = cy + (float) Math.sin(mid) * textRadius;
            boolean valueDrawn = false;
            if (drawValues) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = safeFormat(formatter, value);
                // With no formatter set, the stub appends " %" itself; the library adds no sign
                // unless the formatter, such as PercentFormatter, does.
                if (usePercentValues && set.getValueFormatter() == null) {
                    text = text + " %";
                }
                setText(set.getValueTextSize(), set.getValueTypeface(), set.getValueTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                drawTextCentered(canvas, text, tx, ty);
                valueDrawn = true;
            }
            if (drawEntryLabels && e.getLabel() != null) {
                float valueHeight = valueDrawn ? textHeight() : 0f;
                setText(10f, null, Color.WHITE);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                drawTextCentered(canvas, e.getLabel(), tx, ty + valueHeight);
            }
        }
    }
}
