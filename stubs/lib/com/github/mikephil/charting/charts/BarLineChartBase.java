// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Charts on x and y axes: works out the axis ranges from the data (plus any ends the app set),
 * draws grid lines, axis lines and labels, then the data. Scaling and dragging by touch are not
 * supported; their setters only keep the flags.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawValueAboveBar = true;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;

    private final RectF content = new RectF();
    private float xMin;
    private float xMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Fills the data area with light grey. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Draws a frame around the data area. */
    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    /** Room added left and right of the data range, in x units. */
    protected float xRangePadding() {
        return 0f;
    }

    /** Whether bars are drawn, so the value axis keeps 0 in range. */
    protected boolean hasBars() {
        return false;
    }

    /** Draws the data sets; the canvas is clipped to the data area. */
    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof IBarDataSet && ((IBarDataSet) set).isStacked()
                    && ((IBarDataSet) set).getStackLabels().length > 0) {
                String[] stack = ((IBarDataSet) set).getStackLabels();
                for (int k = 0; k < stack.length; k++) {
                    labels.add(stack[k]);
                    colors.add(set.getColor(k));
                }
            } else if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float pad = xRangePadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        xMin = mXAxis.getAxisMinimum();
        xMax = mXAxis.getAxisMaximum();
        calculateY(mAxisLeft, YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT);
        calculateY(mAxisRight, YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT);

        content.set(area);
        content.left += yLabelWidth(mAxisLeft);
        content.right -= yLabelWidth(mAxisRight);
        float xLabelHeight = xLabelHeight();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
            content.bottom -= xLabelHeight;
        }
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
            content.top += xLabelHeight;
        }
        content.inset(0f, dp(4f));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawXAxis(canvas);

        canvas.save();
        canvas.clipRect(content.left - dp(6f), content.top - dp(20f), content.right + dp(6f), content.bottom);
        drawData(canvas);
        canvas.restore();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        // Border and axis lines share one grey paint here. MPAndroidChart draws borders in black
        // by default, with a paint of their own.
        mPaint.setColor(Color.GRAY);
        if (drawBorders) {
            canvas.drawRect(content, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mPaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE
                    || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(content.left, content.top, content.right, content.top, mPaint);
            }
        }
    }

    private void calculateY(YAxis axis, YAxis.AxisDependency own, YAxis.AxisDependency other) {
        float min = mData.getYMin(own);
        float max = mData.getYMax(own);
        if (Float.isNaN(min)) {
            min = mData.getYMin(other);
            max = mData.getYMax(other);
        }
        if (Float.isNaN(min)) {
            min = 0f;
            max = 1f;
        }
        float range = max - min;
        // A flat range is padded by a tenth of |max| each way here, so 5 to 5 gives 4.5 to 5.5.
        // MPAndroidChart first widens it by 1 each way and then adds its 10 % spaces, which gives
        // 3.8 to 6.2.
        if (range == 0f) {
            range = Math.abs(max) > 0f ? Math.abs(max) : 1f;
        }
        float low = min - range * 0.1f;
        float high = max + range * 0.1f;
        // MPAndroidChart does not pull the low end to 0. It only adds 10 % of space at each end,
        // so non-negative data can get a negative axis minimum there, and bar charts need not
        // start at 0.
        if (min >= 0f && (low < 0f || hasBars())) {
            low = 0f;
        }
        if (max <= 0f && hasBars()) {
            high = 0f;
        }
        axis.calculate(low, high);
    }

    /** Tick values for the axis's current range: about labelCount steps of 1, 2 or 5 times a power of ten. */
    private static List<Float> ticks(AxisBase axis) {
        List<Float> ticks = new ArrayList<>();
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        double range = max - min;
        if (range <= 0 || Double.isNaN(range) || Double.isInfinite(range)) {
            return ticks;
        }
        double interval = range / axis.getLabelCount();
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        int digit = (int) Math.round(interval / magnitude);
        // Steps snap to 1, 2, 5 or 10 times a power of ten here. MPAndroidChart keeps the rounded
        // raw step and only lifts a leading digit above 5 to the next power, so a raw step of 3
        // stays 3 there but becomes 5 here.
        interval = digit > 5 ? 10 * magnitude : (digit > 2 ? 5 * magnitude : (digit > 1 ? 2 * magnitude : magnitude));
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double first = Math.ceil(min / interval - 1e-6) * interval;
        for (double v = first; v <= max + interval * 1e-6 && ticks.size() < 200; v += interval) {
            ticks.add((float) (Math.abs(v) < interval * 1e-6 ? 0.0 : v));
        }
        return ticks;
    }

    private static String axisLabel(AxisBase axis, float value) {
        try {
            String s = axis.getValueFormatter().getAxisLabel(value, axis);
            return s == null ? "" : s;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        setText(axis.getTextSize(), axis.getTypeface(), Color.DKGRAY);
        float width = 0f;
        for (float v : ticks(axis)) {
            width = Math.max(width, mTextPaint.measureText(axisLabel(axis, v)));
        }
        return width + dp(10f);
    }

    private float xLabelHeight() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        setText(mXAxis.getTextSize(), mXAxis.getTypeface(), Color.DKGRAY);
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float height = textHeight();
        float best = height;
        for (float v : ticks(mXAxis)) {
            float w = mTextPaint.measureText(axisLabel(mXAxis, v));
            best = (float) Math.max(best, Math.abs(w * Math.sin(angle)) + Math.abs(height * Math.cos(angle)));
        }
        return best + dp(mXAxis.getYOffset());
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        // Grid lines are always light grey and labels dark grey here; MPAndroidChart uses the
        // axis's own grid and text colours, which default to grey and black.
        mPaint.setColor(Color.LTGRAY);
        setText(axis.getTextSize(), axis.getTypeface(), Color.DKGRAY);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : ticks(axis)) {
            float y = py(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? content.left - dp(5f) : content.right + dp(5f);
                drawTextCentered(canvas, axisLabel(axis, v), x, y);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        List<Float> ticks = ticks(mXAxis);
        float step = ticks.size() > 1 ? ticks.get(1) - ticks.get(0) : 0f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        mPaint.setColor(Color.LTGRAY);
        setText(mXAxis.getTextSize(), mXAxis.getTypeface(), Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float angle = mXAxis.getLabelRotationAngle();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        for (float v : ticks) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (!mXAxis.isDrawLabelsEnabled()) {
                continue;
            }
            float labelValue = mXAxis.isCenterAxisLabelsEnabled() ? v + step / 2f : v;
            float lx = px(labelValue);
            if (lx < content.left - 1f || lx > content.right + 1f) {
                continue;
            }
            String label = axisLabel(mXAxis, labelValue);
            // BOTTOM_INSIDE and TOP_INSIDE labels are placed outside the data area here, with no
            // room reserved for them; MPAndroidChart draws them inside it.
            boolean bottom = position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE;
            drawXLabel(canvas, label, lx, bottom, angle);
            if (position == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, lx, false, angle);
            }
        }
    }

    private void drawXLabel(Canvas canvas, String label, float x, boolean bottom, float angle) {
        float gap = dp(4f);
        float halfExtent;
        if (angle == 0f) {
            halfExtent = textHeight() / 2f;
        } else {
            double rad = Math.toRadians(angle);
            float w = mTextPaint.measureText(label);
            halfExtent = (float) (Math.abs(w * Math.sin(rad)) + Math.abs(textHeight() * Math.cos(rad))) / 2f;
        }
        float y = bottom ? content.bottom + dp(4f) + gap + halfExtent : content.top - dp(4f) - gap - halfExtent;
        canvas.save();
        canvas.rotate(angle, x, y);
        drawTextCentered(canvas, label, x, y);
        canvas.restore();
    }

    /** Draws bars from 0 to each value, stacked parts one above the other, grown by phase Y. */
    protected void drawBarData(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int j = 0; j < count && j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float[] vals = e.getYVals();
                if (vals != null) {
                    float pos = 0f;
                    float neg = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        float from;
                        float to;
                        if (vals[k] >= 0f) {
                            from = pos;
                            pos += vals[k];
                            to = pos;
                        } else {
                            from = neg;
                            neg += vals[k];
                            to = neg;
                        }
                        mPaint.setColor(set.getColor(k));
                        canvas.drawRect(left, py(Math.max(from, to) * mPhaseY, dep), right,
                                py(Math.min(from, to) * mPhaseY, dep), mPaint);
                    }
                } else {
                    mPaint.setColor(set.getColor(j));
                    canvas.drawRect(left, py(Math.max(e.getY(), 0f) * mPhaseY, dep), right,
                            py(Math.min(e.getY(), 0f) * mPhaseY, dep), mPaint);
                }
            }
            // Values are written for every drawn entry, here and in drawLineData; MPAndroidChart
            // writes them only while the entry count stays under the chart's maximum visible value
            // count, 100 by default.
            if (set.isDrawValuesEnabled()) {
                ValueFormatter formatter = formatterOf(set);
                setText(set.getValueTextSize(), set.getValueTypeface(), set.getValueTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (int j = 0; j < count && j < set.getEntryCount(); j++) {
                    BarEntry e = set.getEntryForIndex(j);
                    // A stacked entry gets one value here, its total; MPAndroidChart writes each
                    // stack part's value inside that part's own segment.
                    float y = e.getY() * mPhaseY;
                    float top = py(y, dep);
                    float offset = dp(4f) + textHeight() / 2f;
                    boolean above = mDrawValueAboveBar == (y >= 0f);
                    drawTextCentered(canvas, safeFormat(formatter, e.getY()), px(e.getX()),
                            above ? top - offset : top + offset);
                }
            }
        }
    }

    /** Draws each line (straight, stepped or smoothed), its fill, circles and values, grown by the phases. */
    protected void drawLineData(Canvas canvas, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            int count = Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * mPhaseX));
            if (count == 0) {
                continue;
            }
            YAxis.AxisDependency dep = set.getAxisDependency();
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = px(e.getX());
                ys[i] = py(e.getY() * mPhaseY, dep);
            }
            Path path = linePath(set.getMode(), xs, ys);
            if (set.isDrawFilledEnabled() && count > 1) {
                YAxis axis = dep == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
                float base = py(Math.max(axis.getAxisMinimum(), Math.min(0f, axis.getAxisMaximum())), dep);
                Path fill = new Path(path);
                fill.lineTo(xs[count - 1], base);
                fill.lineTo(xs[0], base);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                float radius = dp(set.getCircleRadius());
                for (int i = 0; i < count; i++) {
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(xs[i], ys[i], radius, mPaint);
                    if (set.isDrawCircleHoleEnabled() && radius > dp(2f)) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[i], ys[i], radius / 2f, mPaint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                ValueFormatter formatter = formatterOf(set);
                setText(set.getValueTextSize(), set.getValueTypeface(), set.getValueTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float lift = dp(set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + dp(4f);
                for (int i = 0; i < count; i++) {
                    canvas.drawText(safeFormat(formatter, set.getEntryForIndex(i).getY()), xs[i], ys[i] - lift, mTextPaint);
                }
            }
        }
    }

    private static Path linePath(LineDataSet.Mode mode, float[] xs, float[] ys) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            switch (mode) {
                case STEPPED:
                    path.lineTo(xs[i], ys[i - 1]);
                    path.lineTo(xs[i], ys[i]);
                    break;
                case HORIZONTAL_BEZIER: {
                    float mid = (xs[i - 1] + xs[i]) / 2f;
                    path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                    break;
                }
                case CUBIC_BEZIER: {
                    // The smoothing is fixed at 0.2 here; MPAndroidChart takes the set's cubic
                    // intensity, which defaults to 0.2.
                    float intensity = 0.2f;
                    int before = Math.max(0, i - 2);
                    int after = Math.min(xs.length - 1, i + 1);
                    float c1x = xs[i - 1] + (xs[i] - xs[before]) * intensity;
                    float c1y = ys[i - 1] + (ys[i] - ys[before]) * intensity;
                    float c2x = xs[i] - (xs[after] - xs[i - 1]) * intensity;
                    float c2y = ys[i] - (ys[after] - ys[i - 1]) * intensity;
                    path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
                    break;
                }
                default:
                    path.lineTo(xs[i], ys[i]);
                    break;
            }
        }
        return path;
    }
}
