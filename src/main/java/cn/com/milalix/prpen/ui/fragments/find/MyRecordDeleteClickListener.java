/*
 * Login-gated click on a record's delete control; its authorized click does not delete anything
 * itself but asks the fragment to confirm deletion of that record first.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class MyRecordDeleteClickListener extends LoginRequiredClickListener {


    final MyRecordFragment fragment;
    final RecordInfo record;

    MyRecordDeleteClickListener(MyRecordFragment fragment, RecordInfo record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onAuthorizedClick(View v) {
        fragment.confirmDelete(record);


    }
}
