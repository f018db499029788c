/*
 * Receives the record ranking reply. Both outcomes call setComplete first to end the loading
 * state; success hands the whole list, null included, to setRankingData, and failure shows the
 * server message.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.record.RecordRankingInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class RecordRankingListener extends ResponseListener {

    final RecordRankingFragment fragment;

    RecordRankingListener(RecordRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.setComplete();
        fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        // Unchecked cast: a result that is not a List throws ClassCastException here.
        onRankingLoaded((List<RecordRankingInfo>) result, msg);
    }

    public void onRankingLoaded(List<RecordRankingInfo> infos, String message) {
        fragment.setComplete();
        fragment.setRankingData(infos);
    }
}
