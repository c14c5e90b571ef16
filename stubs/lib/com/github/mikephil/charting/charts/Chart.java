// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart views: holds the data, legend and description, lays out the legend, and
 * animates by growing the drawn data from 0 to full (phase X along x, phase Y in height).
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    /** Index of the highlighted entry, or -1. */
    protected int mHighlightIndex = -1;
    protected int mHighlightDataSet = -1;
    protected boolean mDrawMarkers = true;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The library's default formatter is a DefaultValueFormatter whose decimal count follows the
     * data's range, but this stub falls back to a plain ValueFormatter with no decimal setting.
     */
    protected final ValueFormatter mDefaultFormatter = new ValueFormatter() {
    };

    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private ValueAnimator animator;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return mData;
    }

    /** Shows new data; any highlight is cleared. */
    public void setData(T data) {
        mData = data;
        mHighlightIndex = -1;
        mHighlightDataSet = -1;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** Marks the entry at index x of the data set as selected; listeners are not supported. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (Float.isNaN(x) || dataSetIndex < 0) {
            mHighlightIndex = -1;
            mHighlightDataSet = -1;
        } else {
            // The library reads x as the entry's x-value, but this stub casts it to an entry
            // index; for pie entries the two are the same.
            mHighlightIndex = (int) x;
            mHighlightDataSet = dataSetIndex;
        }
        // callListener is ignored here, so no listener hears of the change; the library calls its
        // value-selected listener when it is true.
        invalidate();
    }

    /** Markers are not drawn by this stand-in; the flag is only kept. */
    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void animateY(int durationMillis) {
        startAnimation(0, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        startAnimation(durationMillisX, durationMillisY);
    }

    private void startAnimation(final int durationX, final int durationY) {
        if (animator != null) {
            animator.cancel();
        }
        final int total = Math.max(1, Math.max(durationX, durationY));
        mPhaseX = durationX > 0 ? 0f : 1f;
        mPhaseY = durationY > 0 ? 0f : 1f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(total);
        animator.addUpdateListener(a -> {
            float elapsed = a.getAnimatedFraction() * total;
            mPhaseX = durationX > 0 ? Math.min(1f, elapsed / durationX) : 1f;
            mPhaseY = durationY > 0 ? Math.min(1f, elapsed / durationY) : 1f;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            mPhaseX = 1f;
            mPhaseY = 1f;
        }
        super.onDetachedFromWindow();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected void setText(float sizeDp, Typeface typeface, int color) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setTypeface(typeface);
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    protected float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Draws text with its vertical centre at y. */
    protected void drawTextCentered(Canvas canvas, String text, float x, float y) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }

    protected ValueFormatter formatterOf(IDataSet<?> set) {
        ValueFormatter f = set.getValueFormatter();
        return f != null ? f : mDefaultFormatter;
    }

    /** Formatter output, or "" when the app's formatter throws for this value. */
    protected static String safeFormat(ValueFormatter formatter, float value) {
        try {
            String s = formatter.getFormattedValue(value);
            return s == null ? "" : s;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Legend rows: label and colour of each entry. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** Draws the data into the given area (legend and description already set aside). */
    protected abstract void drawChart(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            setText(12f, null, Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            drawTextCentered(canvas, "No chart data available.", getWidth() / 2f, getHeight() / 2f);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));

        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        boolean showLegend = mLegend.isEnabled() && !labels.isEmpty();
        List<List<Integer>> rows = new ArrayList<>();
        float rowHeight = 0f;
        float legendHeight = 0f;
        if (showLegend) {
            // Legend text is always black in this stub, while the library draws it in the legend's
            // own text colour.
            setText(mLegend.getTextSize(), mLegend.getTypeface(), Color.BLACK);
            rowHeight = Math.max(textHeight(), dp(8f));
            rows = legendRows(labels, area.width() - dp(10f));
            legendHeight = rows.size() * rowHeight + (rows.size() - 1) * dp(3f) + dp(mLegend.getYOffset());
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                area.bottom -= legendHeight;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                area.top += legendHeight;
            }
        }
        if (area.width() > 0 && area.height() > 0) {
            drawChart(canvas, area);
        }
        if (showLegend) {
            drawLegend(canvas, labels, colors, rows, rowHeight, legendHeight, area);
        }
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            // Description text is always black in this stub, while the library uses the
            // description's text colour.
            setText(mDescription.getTextSize(), mDescription.getTypeface(), Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), mTextPaint);
        }
    }

    private float itemWidth(String label) {
        return dp(8f) + dp(5f) + mTextPaint.measureText(label);
    }

    private List<List<Integer>> legendRows(List<String> labels, float maxWidth) {
        List<List<Integer>> rows = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float x = 0f;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        for (int i = 0; i < labels.size(); i++) {
            float w = itemWidth(labels.get(i));
            boolean wrap = vertical || (mLegend.isWordWrapEnabled() && x > 0 && x + w > maxWidth);
            if (!row.isEmpty() && wrap) {
                rows.add(row);
                row = new ArrayList<>();
                x = 0f;
            }
            row.add(i);
            x += w + dp(mLegend.getXEntrySpace());
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors, List<List<Integer>> rows,
                            float rowHeight, float legendHeight, RectF area) {
        setText(mLegend.getTextSize(), mLegend.getTypeface(), Color.BLACK);
        float blockHeight = legendHeight - dp(mLegend.getYOffset());
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = area.top - legendHeight + dp(mLegend.getYOffset()) / 2f;
                break;
            case CENTER:
                y = (getHeight() - blockHeight) / 2f;
                break;
            default:
                y = area.bottom + dp(mLegend.getYOffset());
                break;
        }
        float form = dp(8f);
        for (List<Integer> row : rows) {
            float rowWidth = 0f;
            for (int i : row) {
                rowWidth += itemWidth(labels.get(i)) + dp(mLegend.getXEntrySpace());
            }
            rowWidth -= dp(mLegend.getXEntrySpace());
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowWidth) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - getPaddingRight() - dp(5f) - rowWidth;
                    break;
                default:
                    x = getPaddingLeft() + dp(5f);
                    break;
            }
            float centerY = y + rowHeight / 2f;
            for (int i : row) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(colors.get(i));
                canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
                x += form + dp(5f);
                drawTextCentered(canvas, labels.get(i), x, centerY);
                x += mTextPaint.measureText(labels.get(i)) + dp(mLegend.getXEntrySpace());
            }
            y += rowHeight + dp(3f);
        }
    }
}
