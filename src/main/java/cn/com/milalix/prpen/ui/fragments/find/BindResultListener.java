/*
 * Handles the reply to the bind request sent by BindConfirmDialogListener, reaching the fragment
 * through two parent links. A failure only logs and shows a tip. A success also updates the app
 * state with the fragment's notePage and sets result code 101 on the hosting activity.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.util.Log;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

class BindResultListener extends ResponseListener {
    final BindConfirmDialogListener parent;

    BindResultListener(BindConfirmDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String error) {
        Log.d("RecordNoteSearch", "绑定失败");
        parent.parent.fragment.showTip("录音贴绑定失败！");
    }

    @Override
    public void onSuccess(Object o, String s) {
        Log.d("RecordNoteSearch", "绑定成功");
        parent.parent.fragment.showTip("录音贴绑定成功！");
        AppState.getInstance().setStateAndMode(4, true, parent.parent.fragment.notePage);
        // setResult only records the code; the activity is not finished here, so the code is
        // delivered whenever the activity later closes.
        parent.parent.fragment.getActivity().setResult(101);
    }
}
