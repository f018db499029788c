/*
 * Receives the banner list for ReadRecommendFragment: success stores the list in the fragment's
 * banners field and refreshes the banner adapter, and failure shows the message as a tip.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class BannerListener extends ResponseListener<List<RecommendInfo>> {
    final ReadRecommendFragment fragment;

    BannerListener(ReadRecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces the list reference outright; notifyBannerChanged does nothing while the adapter is
     * still null.
     */
    public void onBannersLoaded(List<RecommendInfo> body, String halKey) {
        fragment.banners = body;
        fragment.notifyBannerChanged();
    }

    @Override
    public void onFailure(String message) {
        fragment.showTip(message);
    }

    @Override
    public void onSuccess(List<RecommendInfo> body, String halKey) {
        onBannersLoaded(body, halKey);
    }
}
