/*
 * Callback for one ranking request of ReadRecommendFragment: it carries the request's type and its
 * first-load and clear flags, and on success passes them with the body to
 * fragment.onResourcesLoaded. On failure it ends the loading state with setComplete and shows the
 * message as a tip.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ResourceListener extends ResponseListener<ArrayContent<ResourceInfo>> {
    final ReadRecommendFragment fragment;
    /**
     * Holds the ranking type that loadRanking passes first, not a page number.
     */
    final int page;
    final boolean isInitial;
    final boolean isRefresh;

    ResourceListener(ReadRecommendFragment fragment, int page, boolean isInitial, boolean isRefresh) {
        this.fragment = fragment;
        this.page = page;
        this.isInitial = isInitial;
        this.isRefresh = isRefresh;
    }

    public void onResourcesLoaded(ArrayContent<ResourceInfo> body, String halKey) {
        fragment.onResourcesLoaded(body, page, isInitial, isRefresh);
    }

    @Override
    public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }

    @Override
    public void onSuccess(ArrayContent<ResourceInfo> body, String halKey) {
        onResourcesLoaded(body, halKey);
    }
}
