/*
 * Handles the server reply to a bind request started by BindConfirmListener, reaching the
 * distributor and its fragment through parent.owner. Both outcomes end the fragment's loading
 * state, but only success changes any data.
 */
package cn.com.milalix.prpen.util;

import android.util.Log;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

import org.greenrobot.eventbus.EventBus;

class BindResponseListener extends ResponseListener<Object> {
    final BindConfirmListener parent;

    BindResponseListener(BindConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String message) {
        Log.d("RecordNoteSearch", "绑定失败");
        // On failure the checks and replaceData stay as they were, so the same choice can be sent
        // again.
        parent.owner.fragment.showTip("录音贴绑定失败！" + message);
        parent.owner.fragment.getDelegate().setComplete();
        parent.owner.fragment.getDelegate().dismissProgressView();
    }

    @Override
    public void onSuccess(Object result, String originRes) {
        Log.d("RecordNoteSearch", "绑定成功");
        // Pairs by index exactly as showBindConfirm built the request, so note i receives resource
        // i and the list shows the new binding without a refetch. The notes list has at least
        // replaceData.size() entries, because RecordNotesResponseListener stops earlier when fewer
        // notes come back.
        for (int i = 0; i < parent.owner.replaceData.size(); i++) {
            ((RecordNote) parent.notes.get(i)).setBindResourceId(((RecordNoteDistributeData) parent.owner.replaceData.get(i)).mRecordNoteId);
            ((RecordNote) parent.notes.get(i)).setBindResourceName(((RecordNoteDistributeData) parent.owner.replaceData.get(i)).mRecordName);
        }
        // Clears all checks and removes the footer before the list is redrawn, which leaves select
        // mode.
        parent.owner.deselectAll();
        parent.owner.removeFooter();
        parent.owner.fragment.showTip("录音贴绑定成功！");
        parent.owner.fragment.notifyDataSetChanged();
        parent.owner.fragment.getDelegate().setComplete();
        parent.owner.fragment.getDelegate().dismissProgressView();
        AppState.getInstance().setStateAndMode(4, true, parent.owner.recordPage);
        parent.owner.fragment.getActivity().setResult(101);
        EventBus.getDefault().post(new RecordNoteRefreshEvent(parent.owner.fragment.hashCode()));
    }
}
