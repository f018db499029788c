/*
 * Receives the record notes requested by loadRecordNotes. When enough notes arrive, it opens the
 * bind confirmation for the class id captured at request time. Every outcome first ends the
 * fragment's loading state.
 */
package cn.com.milalix.prpen.util;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordNotesResponseListener extends ResponseListener<ArrayContent<RecordNote>> {
    final RecordDistributor owner;
    final long classId;

    RecordNotesResponseListener(RecordDistributor owner, long classId) {
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public void onFailure(String error) {
        owner.fragment.getDelegate().setComplete();
        owner.fragment.getDelegate().dismissProgressView();
        owner.fragment.showTip("录音贴绑定失败！");
    }

    @Override
    public void onSuccess(ArrayContent<RecordNote> stuRecords, String s) {
        handleRecordNotes(stuRecords, s);
    }

    public void handleRecordNotes(ArrayContent<RecordNote> stuRecords, String s) {
        owner.fragment.getDelegate().setComplete();
        owner.fragment.getDelegate().dismissProgressView();

        // Fewer notes than chosen resources means the resources run past the highest note number.
        // For example, 3 resources with only 2 notes returned stop here with a tip.
        if (stuRecords.getContent() != null && stuRecords.getContent().size() < owner.replaceData.size()) {
            //如果返回的录音贴数量不够分配的数量,提示
            owner.fragment.showTip("当前选择音频数超过录音贴最大编号,请重新选择！");
        } else {
            if (stuRecords.getContent() != null) {
                owner.showBindConfirm(classId, stuRecords.getContent());
            } else {
                // A null list is reported as a bind failure, with the same tip that onFailure
                // shows.
                owner.fragment.showTip("录音贴绑定失败！");
            }
        }
    }
}
