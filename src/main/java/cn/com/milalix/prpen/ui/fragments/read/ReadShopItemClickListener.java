/*
 * Click handler for one read-shop resource that chooses the detail screen from the resource's
 * type.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.milalix.prpen.util.FormatUtils;

class ReadShopItemClickListener implements View.OnClickListener {

    final ReadShopFragment fragment;
    final ResourceInfo resourceInfo;

    ReadShopItemClickListener(ReadShopFragment fragment, ResourceInfo resourceInfo) {
        this.fragment = fragment;
        this.resourceInfo = resourceInfo;
    }

    @Override
    public void onClick(View v) {
        int itemValue = resourceInfo.getType();
        // The type is reduced by FormatUtils.divideByHundred to a category. Only category 1 opens
        // ReadDetailActivity, passing the id, the full type and a fixed 1. Every other category
        // opens the generic resource detail with the id alone.
        int categoryValue = FormatUtils.divideByHundred(itemValue);
        if(categoryValue == 1){
            ReadDetailActivity.start(fragment.getActivity(),
                    resourceInfo.getId(), resourceInfo.getType(), 1);
        } else {
            DetailActivity.startResourceDetail(fragment.getActivity(), resourceInfo.getId());
        }
    }
}
