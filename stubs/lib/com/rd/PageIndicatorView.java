// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: only the members the app calls.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per page, with the selected page's dot in the darker colour. */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;
    private float radiusDp = 6f;
    private float paddingDp = 8f;
    private int selectedColor = 0xFF424242;
    private int unselectedColor = 0xFFBDBDBD;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
        }
        requestLayout();
        invalidate();
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        this.radiusDp = Math.max(0, radiusDp);
        requestLayout();
        invalidate();
    }

    /** Marks the page at this index; out-of-range indexes are ignored. */
    public void setSelection(int position) {
        if (position >= 0 && position < count) {
            selection = position;
            invalidate();
        }
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = px(radiusDp);
        int width = (int) (count * 2 * r + Math.max(0, count - 1) * px(paddingDp)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * r) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = px(radiusDp);
        float step = 2 * r + px(paddingDp);
        float total = count * 2 * r + Math.max(0, count - 1) * px(paddingDp);
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + r;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * step, y, r, paint);
        }
    }
}
