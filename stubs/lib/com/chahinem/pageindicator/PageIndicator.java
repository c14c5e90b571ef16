// Stand-in for PageIndicator (com.chahinem:pageindicator), which no registry here serves: only the members the app calls.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Dots for the items of a RecyclerView; the dot of the first fully visible item is highlighted. */
public class PageIndicator extends View {
    private static final int MAX_DOTS = 9;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private int count;
    private int selected;

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Follows this RecyclerView's adapter and scrolling (it needs a LinearLayoutManager). */
    public void attachTo(@NonNull RecyclerView view) {
        recyclerView = view;
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refresh();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    refresh();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    refresh();
                }
            });
        }
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                refresh();
            }
        });
        refresh();
    }

    private void refresh() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        count = adapter == null ? 0 : adapter.getItemCount();
        RecyclerView.LayoutManager lm = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            }
            if (first != RecyclerView.NO_POSITION) {
                selected = first;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float r = 3f * density;
        float step = 10f * density;
        int dots = Math.min(count, MAX_DOTS);
        // With more items than dots, the window of dots slides along with the selection.
        int firstIndex = Math.max(0, Math.min(selected - dots / 2, count - dots));
        float x = (getWidth() - (dots - 1) * step) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < dots; i++) {
            // Colours, sizes and spacing are fixed here, and every dot has one size; the library
            // shrinks the dots toward the ends of the window and lets its colours and sizes be set
            // from the layout.
            paint.setColor(firstIndex + i == selected ? 0xFF424242 : 0xFFBDBDBD);
            canvas.drawCircle(x + i * step, y, r, paint);
        }
    }
}
