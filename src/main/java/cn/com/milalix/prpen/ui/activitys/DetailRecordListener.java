/*
 * Merges a loaded record into DetailActivity's detail, creating the detail from the record when
 * there is none yet. It then refreshes the screen and its adapter.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class DetailRecordListener extends ResponseListener<RecordInfo> {
    final DetailActivity activity;


    DetailRecordListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public void onRecordLoaded(RecordInfo recordInfo, String str) {
        // An existing detail keeps its other data and gets only the record replaced. refresh runs
        // before the adapter is notified, and the adapter must be non-null here because nothing
        // checks it.
        if (this.activity.detail == null) {
            this.activity.detail = new DetailInfo(recordInfo);
        } else {
            this.activity.detail.setRecordInfo(recordInfo);
        }
        this.activity.refresh();
        this.activity.adapter.notifyDataSetChanged();
    }

    public void onFailure(String str) {
        this.activity.showTip(str);
    }

    public void onSuccess(RecordInfo recordInfo, String str) {
        onRecordLoaded(recordInfo, str);
    }
}
