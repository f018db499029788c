/*
 * Opens EditRecordActivity with the detail's record info and the value 2, as the onAuthorizedClick
 * hook of LoginRequiredClickListener. DetailAdapter attaches it only for the author.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.ui.activitys.record.EditRecordActivity;

class EditRecordClickListener extends LoginRequiredClickListener {
    final DetailAdapter adapter;

    EditRecordClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAuthorizedClick(View v) {
        EditRecordActivity.start(adapter.activity, adapter.activity.detail.getRecordInfo(), 2);
    }
}
