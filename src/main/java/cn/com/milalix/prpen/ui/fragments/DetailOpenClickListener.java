/*
 * Opens DetailActivity for the id of the ResourceInfo captured at construction, not for
 * fragment.resourceInfo.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class DetailOpenClickListener implements View.OnClickListener {
    final ResourceDetailFragment fragment;
    final ResourceInfo info;

    DetailOpenClickListener(ResourceDetailFragment fragment, ResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.startResourceDetail(fragment.getActivity(), info.getId());
    }
}
