/*
 * Callback with no arguments that InfiniteScrollListener invokes when scrolling reaches the list's
 * last item.
 */
package app.core;

public interface PagingListener {
    void onLoadMore();
}
