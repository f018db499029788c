/*
 * Handles the server reply to a cancel-download request for one DownloadTaskFragment row. On
 * success it updates the row's own DownloadInfo and the shared AppState, then asks the fragment to
 * reload. On failure it only clears the progress view and shows a tip.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.text.TextUtils;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class CancelDownloadListener extends ResponseListener<TerminalResourceInfo> {
    final DownloadTaskFragment fragment;
    final DownloadInfo info;

    CancelDownloadListener(DownloadTaskFragment f, DownloadInfo i) {
        this.fragment = f;
        this.info = i;
    }

    @Override
    public void onSuccess(TerminalResourceInfo data, String desc) {
        onCancelSuccess(data, desc);
    }

    void onCancelSuccess(TerminalResourceInfo data, String desc) {
        fragment.dismissProgressView();
        fragment.showTip("取消下载成功");
        AppState.getInstance().setState(3,true);
        // Status 7 is written onto the row locally so the list shows the change at once, before
        // onRefresh brings fresh data.
        info.setStatus(7);
        fragment.notifyDataSetChanged();
        fragment.onRefresh();
    }

    @Override
    public void onFailure(String error) {
        fragment.dismissProgressView();
        if (TextUtils.isEmpty(error)) {
            error = "取消下载失败";
        }
        fragment.showTip(error);
    }

}
