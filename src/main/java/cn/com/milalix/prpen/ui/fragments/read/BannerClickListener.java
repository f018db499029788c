/*
 * Click handler for one banner page: it ignores a page built without banner data, otherwise logs a
 * trace event through the owning fragment and then asks the adapter to open the banner.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import cn.com.milalix.prpen.beans.RecommendInfo;

class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;
    final RecommendInfo recommendInfo;

    BannerClickListener(BannerPagerAdapter adapter, RecommendInfo recommendInfo) {
        this.adapter = adapter;
        this.recommendInfo = recommendInfo;
    }

    @Override
    public void onClick(View view) {
        if (recommendInfo == null) {
            return;
        }
        adapter.readFragment.doEventTrace("read_recommend_banner", "查看", recommendInfo.getName());
        adapter.openBanner(view, recommendInfo);
    }
}
