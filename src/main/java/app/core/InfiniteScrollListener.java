/*
 * Adds a scroll listener to a RecyclerView that calls the paging callback when scrolling reaches
 * the last item. The loading flag arms the check: starting a drag sets it, and reaching the end
 * clears it before onLoadMore is called, so one drag gives at most one load.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener {
    private boolean loading;

    /**
     * Static accessors let the anonymous listener below read and write the enclosing instance's
     * flag.
     */
    public static final boolean isLoading(InfiniteScrollListener infiniteScrollListener) {
        return infiniteScrollListener.loading;
    }

    public static final void setLoading(InfiniteScrollListener infiniteScrollListener, boolean value) {
        infiniteScrollListener.loading = value;
    }

    public final void attachPagination(RecyclerView recyclerView, final LinearLayoutManager linearLayoutManager, final PagingListener pagingListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // 1: the user started dragging the list
                if (newState == 1) {
                    InfiniteScrollListener.setLoading(InfiniteScrollListener.this, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // childCount is the number of laid-out children; with first visible position p,
                // childCount + p == itemCount means the last item is laid out, e.g. 5 children
                // from position 15 in a 20-item list.
                int childCount = linearLayoutManager.getChildCount();
                int itemCount = linearLayoutManager.getItemCount();
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                // the last item has come into view
                if (InfiniteScrollListener.isLoading(InfiniteScrollListener.this) && childCount + firstVisiblePosition == itemCount) {
                    // Cleared before the callback so further scroll events from the same drag do
                    // not request another page.
                    InfiniteScrollListener.setLoading(InfiniteScrollListener.this, false);
                    pagingListener.onLoadMore();
                }
            }
        });
    }
}
