/*
 * Click listener for a banner item. It opens a detail screen for the bound resource and chooses
 * which screen from the resource's type.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.util.FormatUtils;

class ResourceClickListener implements View.OnClickListener {
    final ResourceInfo info;
    final ReadBannerAdapter owner;

    ResourceClickListener(ReadBannerAdapter reReadBannerAdapter, ResourceInfo resourceInfo) {
        this.owner = reReadBannerAdapter;
        this.info = resourceInfo;
    }

    public void onClick(View view) {
        // When divideByHundred of the type is 1, ReadDetailActivity opens with the id, the raw
        // type and 1. Any other result opens DetailActivity with the id.
        if (FormatUtils.divideByHundred(this.info.getType()) != 1) {
            DetailActivity.startResourceDetail(this.owner.activity, this.info.getId());
        } else {
            ReadDetailActivity.start(this.owner.activity, this.info.getId(), this.info.getType(), 1);
        }
    }
}
