/*
 * Dialog button listener bound to one record; any button it is attached to deletes that record
 * through the fragment, since which is never checked.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.DialogInterface;

import cn.com.milalix.prpen.beans.record.RecordInfo;

class MyRecordConfirmDeleteListener implements DialogInterface.OnClickListener {
    final MyRecordFragment fragment;
    final RecordInfo record;

    MyRecordConfirmDeleteListener(MyRecordFragment fragment, RecordInfo record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteRecord(record);

    }
}
