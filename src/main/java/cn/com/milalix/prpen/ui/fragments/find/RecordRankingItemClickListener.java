/*
 * Opens the detail screen for a record tapped in the ranking list, passing its id and 0 as the
 * third argument through the ranking fragment's activity.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class RecordRankingItemClickListener implements View.OnClickListener {
    final RecordRankingFragment fragment;
    final RecordInfo record;

    RecordRankingItemClickListener(RecordRankingFragment fragment, RecordInfo record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.startRecordDetail(fragment.getActivity(), record.getId(), 0);
    }
}
