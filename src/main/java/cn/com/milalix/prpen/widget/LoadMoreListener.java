/*
 * Single-method callback that EndlessScrollListener calls when more items should be loaded.
 */
package cn.com.milalix.prpen.widget;

public interface LoadMoreListener {
    void onLoadMore();
}
