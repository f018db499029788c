/*
 * Opens the detail screen for a record tapped in the extended ranking list, passing its id and 0
 * as the third argument through the owning fragment's activity.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class RecordRankingMoreItemClickListener implements View.OnClickListener {

    final RecordRankingMoreFragment fragment;
    final RecordInfo record;

    RecordRankingMoreItemClickListener(RecordRankingMoreFragment fragment, RecordInfo record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.startRecordDetail(fragment.getActivity(), record.getId(), 0);
    }
}
