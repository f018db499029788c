/*
 * Handles the reply to a priority-download request from DownloadTaskFragment. Success clears the
 * progress view, shows a tip, sets AppState flag 3, then refreshes and reloads the list. Failure
 * shows the server error, or a default text when that error is null or empty.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.text.TextUtils;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class PriorityDownloadListener extends ResponseListener<TerminalResourceInfo> {
    final DownloadTaskFragment fragment;

    PriorityDownloadListener(DownloadTaskFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(TerminalResourceInfo data, String desc) {
        onPrioritySuccess(data, desc);
    }

    void onPrioritySuccess(TerminalResourceInfo data, String desc) {
        fragment.dismissProgressView();
        fragment.showTip("优先下载成功");
        AppState.getInstance().setState(3,true);
        fragment.notifyDataSetChanged();
        fragment.onRefresh();
    }

    @Override
    public void onFailure(String error) {
        fragment.dismissProgressView();
        if (TextUtils.isEmpty(error)) {
            error = "优先下载失败";
        }
        fragment.showTip(error);
    }

}
