/*
 * Opens the detail screen for one ResourceInfo from ResourceSearchFragment, picking the screen
 * from the resource's type.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.milalix.prpen.util.FormatUtils;

class ResourceOpenClickListener implements View.OnClickListener {
    final ResourceSearchFragment owner;
    final ResourceInfo info;

    ResourceOpenClickListener(ResourceSearchFragment owner, ResourceInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // When the helper's result for the type equals 1, ReadDetailActivity receives the id, the
        // raw type and the constant 1. Every other result goes to DetailActivity with only the id.
        if (FormatUtils.divideByHundred(info.getType()) == 1) { //点读作品
            ReadDetailActivity.start(owner.getActivity(), info.getId(), info.getType(), 1);
        } else {
            DetailActivity.startResourceDetail(owner.getActivity(), info.getId());
        }
    }
}
