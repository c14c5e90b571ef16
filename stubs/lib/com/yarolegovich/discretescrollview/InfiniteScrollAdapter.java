// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry here serves: only the members the app calls.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Repeats a wrapped adapter's items without end: the list is huge and starts in its middle, and
 * position p shows item p modulo the real count.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int HALF = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    private RecyclerView recyclerView;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> adapter) {
        wrapped = adapter;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                scrollToMiddle();
            }
        });
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
        recyclerView = view;
        wrapped.onAttachedToRecyclerView(view);
        scrollToMiddle();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView view) {
        wrapped.onDetachedFromRecyclerView(view);
        recyclerView = null;
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    /** Position in the wrapped adapter of the item at the given position here. */
    public int getRealPosition(int position) {
        int count = getRealItemCount();
        return count == 0 ? position : ((position - HALF) % count + count) % count;
    }

    /** Position in the wrapped adapter of the centred item (0 before anything is shown). */
    public int getRealCurrentPosition() {
        if (recyclerView instanceof DiscreteScrollView) {
            int current = ((DiscreteScrollView) recyclerView).settledItem();
            if (current != RecyclerView.NO_POSITION) {
                return getRealPosition(current);
            }
        }
        return 0;
    }

    private void scrollToMiddle() {
        if (recyclerView != null && getRealItemCount() > 0) {
            recyclerView.scrollToPosition(HALF);
        }
    }
}
