/*
 * Receives one page of the extended ranking list. The append flag is fixed when the request is
 * made and tells applyRecords whether to add the records to the current list or to replace it.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordRankingMoreListener extends ResponseListener {

    final RecordRankingMoreFragment fragment;
    final boolean append;

    RecordRankingMoreListener(RecordRankingMoreFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onFailure(String msg) {
        fragment.setComplete();
        fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        onMoreLoaded((ArrayContent<RecordInfo>) result, msg);
    }

    public void onMoreLoaded(ArrayContent<RecordInfo> result, String msg) {
        fragment.setComplete();
        // A null reply only ends the loading state; the content list is passed on without a check,
        // so applyRecords may receive null.
        if (result != null) {
            fragment.applyRecords(result.getContent(), append);
        }
    }
}
