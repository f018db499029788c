/*
 * Calls the load-more callback when a scroll comes to rest with the last adapter item visible, and
 * expects a staggered-grid layout manager.
 */
package cn.com.milalix.prpen.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import cn.com.milalix.prpen.util.LogUtils2;

/**
 * 注释：
 * 滚动停止且最后一项可见时加载更多
 */
class EndlessScrollListener extends RecyclerView.OnScrollListener {

    final FastRecyclerView recyclerView;
    final LoadMoreListener listener;

    EndlessScrollListener(FastRecyclerView rcv, LoadMoreListener loadMoreListener) {
        this.recyclerView = rcv;
        listener = loadMoreListener;
    }

    /**
     * Each span reports its own last visible position, so the largest one is taken. It also stores
     * the layout manager on the FastRecyclerView, and the cast throws if the manager is not a
     * StaggeredGridLayoutManager.
     */
    private long getLastPosition(RecyclerView rcv) {
        this.recyclerView.layoutManager = (StaggeredGridLayoutManager) rcv.getLayoutManager();
        final int[] positions = this.recyclerView.layoutManager.findLastVisibleItemPositions((int[]) null);
        long last = 0;
        for (int num : positions) {
            last = num > last ? num : last;
        }
        return last;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LogUtils2.logDebug(this, "onScrollStateChanged newState:" + newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            long lastItem = getLastPosition(recyclerView);
            // Example: with 20 items and spans ending at 17 and 19, 19 equals 20 - 1, so more is
            // loaded. With an empty adapter the target is -1, which never matches because last
            // starts at 0.
            if (lastItem == recyclerView.getAdapter().getItemCount() - 1) {
                listener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LogUtils2.logDebug(this, "onScrolled dx:" + dx + " dy:" + dy);
    }
}
