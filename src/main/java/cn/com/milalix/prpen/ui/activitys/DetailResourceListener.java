/*
 * Builds or updates DetailActivity's detail from a loaded ResourceInfo, then refreshes the screen
 * and redraws the adapter. It mirrors the record listener's handling.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class DetailResourceListener extends ResponseListener<ResourceInfo> {
    final DetailActivity activity;


    DetailResourceListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public void onResourceLoaded(ResourceInfo resourceInfo, String str) {
        // A null detail is created from the resource. Otherwise only the resource part is
        // replaced. The adapter is dereferenced without a check, so it must exist when this runs.
        if (this.activity.detail == null) {
            this.activity.detail = new DetailInfo(resourceInfo);
        } else {
            this.activity.detail.setResourceInfo(resourceInfo);
        }
        this.activity.refresh();
        this.activity.adapter.notifyDataSetChanged();
    }

    public void onFailure(String str) {
        this.activity.showTip(str);
    }

    public void onSuccess(ResourceInfo resourceInfo, String str) {
        onResourceLoaded(resourceInfo, str);
    }
}
