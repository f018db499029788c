/*
 * Handles the response to a clear request started from NoteDetailUnbindClickListener, and reaches
 * the detail fragment through that listener. Both paths reset the fragment's fetching flag and
 * dismiss the progress view.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.text.TextUtils;

import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordNoteDeleteListener extends ResponseListener {
    final NoteDetailUnbindClickListener holder;

    RecordNoteDeleteListener(
            NoteDetailUnbindClickListener listener) {
        super();
        holder = listener;
    }

    @Override
    public void onFailure(String msg) {
        holder.fragment.fetching = false;
        // The server message is appended after a comma only when one is present, so an empty
        // message gives the bare failure tip.
        if (!TextUtils.isEmpty(msg)) {
            msg = ", " + msg;
        } else {
            msg = "";
        }
        holder.fragment.showTip("清除失败" + msg);
        holder.fragment.dismissProgressView();
    }

    @Override
    public void onSuccess(Object obj, String text) {
        holder.fragment.fetching = false;
        holder.fragment.showTip("清除成功");
        holder.fragment.dismissProgressView();
        // The refresh event carries this fragment's hashCode. The activity is then finished only
        // if the fragment is still attached to one.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RecordNoteRefreshEvent(holder.fragment.hashCode()));
        if (holder.fragment.getActivity() != null) {
            holder.fragment.getActivity().finish();
        }
    }
}
