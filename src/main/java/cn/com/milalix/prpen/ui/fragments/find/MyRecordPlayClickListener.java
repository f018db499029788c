/*
 * Opens the detail screen for a record from the user's list, passing the record id and 1 as the
 * third argument, unlike the 0 used by the ranking list handlers.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class MyRecordPlayClickListener implements View.OnClickListener {

    final MyRecordFragment fragment;
    final RecordInfo record;

    MyRecordPlayClickListener(MyRecordFragment fragment, RecordInfo record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.startRecordDetail(fragment.getActivity(), record.getId(), 1);

    }
}
