/*
 * Handles the server reply to deleting one record from the user's list. Both outcomes dismiss the
 * progress view first; failure then shows the server message, while success removes the record,
 * redraws every row and shows a tip.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class MyRecordDeleteResponseListener extends ResponseListener{
    final MyRecordFragment fragment;
    final RecordInfo record;

    MyRecordDeleteResponseListener(MyRecordFragment fragment, RecordInfo record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onFailure(String msg) {
        fragment.dismissProgressView();
        fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        fragment.dismissProgressView();
        // remove matches by equals; if the record is no longer in the list nothing is removed, but
        // the tip still shows.
        fragment.records.remove(record);
        fragment.notifyDataSetChanged();
        fragment.showTip("删除录音成功");
    }
}
