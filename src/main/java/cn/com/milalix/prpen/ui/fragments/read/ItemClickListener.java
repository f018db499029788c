/*
 * Click handler for one recommended resource tile: it logs a trace event with the resource name,
 * then opens a detail screen chosen from the resource type.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.milalix.prpen.util.FormatUtils;

class ItemClickListener implements View.OnClickListener {
    final ReadRecommendFragment fragment;
    final ResourceInfo info;

    ItemClickListener(ReadRecommendFragment fragment, ResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        fragment.doEventTrace("read_recommend_item", "浏览资源:", info.getName());
        // The type is reduced through FormatUtils.divideByHundred; only a result of 1 goes to
        // ReadDetailActivity with the id, the full type and 1, and every other result goes to
        // DetailActivity with the id alone.
        int mediaType = FormatUtils.divideByHundred(info.getType());
        if (1 == mediaType) {
            ReadDetailActivity.start(fragment.getActivity(), info.getId(), info.getType(),
                    1);
        } else {
            DetailActivity.startResourceDetail(fragment.getActivity(), info.getId());
        }
    }
}
