/*
 * Handles the result of copying notes to the user's account. Both outcomes show a tip and dismiss
 * progress; only success posts RecordNoteRefreshEvent 10086, which makes the fragment drop its
 * cached own notes and refetch.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

import org.greenrobot.eventbus.EventBus;

class NoteBindListener extends ResponseListener {
    final BoundRecordNoteCoreFragment fragment;

    NoteBindListener(BoundRecordNoteCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj, String str) {
        fragment.showTip("同步成功");
        fragment.dismissProgressView();
        EventBus.getDefault().post(new RecordNoteRefreshEvent(10086));
    }

    @Override
    public void onFailure(String str) {
        fragment.showTip("同步失败");
        fragment.dismissProgressView();
    }
}
