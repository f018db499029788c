/*
 * Opens a container screen listing records for one ranking category. A fresh bundle carries the
 * item's code and title, and the container is started with the action "action_list_record" from
 * the ranking fragment's activity.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordItem;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

class RecordCategoryClickListener implements View.OnClickListener {
    final RecordRankingFragment fragment;
    final RecordItem item;


    RecordCategoryClickListener(RecordRankingFragment fragment, RecordItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("record_classify_category_code", item.getCode());
        bundle.putString("extra_title", item.getTitle());
        ContainerActivity.startContainer(fragment.getActivity(), "action_list_record", bundle);
    }
}
