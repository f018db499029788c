/*
 * Handles a sync request for RecordNoteDetailFragment. Each outcome shows its own tip and
 * dismisses the progress view, and success also posts a RecordNoteRefreshEvent.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordNoteSyncListener extends ResponseListener {
    final RecordNoteDetailFragment fragment;

    RecordNoteSyncListener(RecordNoteDetailFragment detailFragment) {
        super();
        fragment = detailFragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.showTip("同步失败");
        fragment.dismissProgressView();
    }

    @Override
    public void onSuccess(Object data, String text) {
        fragment.showTip("同步成功");
        fragment.dismissProgressView();
        // The event carries a fixed value rather than this fragment's hashCode, unlike the delete
        // path.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RecordNoteRefreshEvent(10086));
    }
}
