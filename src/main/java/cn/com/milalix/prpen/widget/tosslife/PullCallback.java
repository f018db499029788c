/*
 * Hooks PullToLoadView calls to refresh, page, check loading state and report scrolls.
 */
package cn.com.milalix.prpen.widget.tosslife;

public interface PullCallback {
    void onLoadMore();

    void onRefresh();

    boolean isLoading();

    boolean hasLoadedAllItems();

    void onScrolled(int dx, int dy);
}
