/*
 * Handles the server reply to a cancel request made by ResourceDetailFragment for one
 * CloudReadInfo item. Each outcome updates either the item or the resource status, hides the
 * progress view and sets the fragment's downloading flag to false. Clearing that flag lets
 * DownloadProgressHandler resume its polling.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.text.TextUtils;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.CloudReadInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class CancelDownloadListener extends ResponseListener {
    final ResourceDetailFragment fragment;
    final CloudReadInfo info;

    CancelDownloadListener(ResourceDetailFragment fragment, CloudReadInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onFailure(String message) {
        // On failure the item goes back to status 0 and the list is redrawn. Status 0 is one of
        // the two values that DownloadProgressHandler counts as in progress.
        info.setStatus(0);
        fragment.notifyDataSetChanged();
        fragment.dismissProgressView();
        fragment.downloading = false;
        fragment.showTip(TextUtils.isEmpty(message) ? "取消下载失败" : message);
    }

    @Override
    public void onSuccess(Object result, String message) {
        handleCancelSuccess((TerminalResourceInfo) result, message);
    }

    public void handleCancelSuccess(TerminalResourceInfo result, String message) {
        fragment.dismissProgressView();
        fragment.downloading = false;
        fragment.showTip("取消下载成功");
        AppState.getInstance().setState(3, true);
        // resourceInfo must be non-null when this runs. A type 115 resource keeps its status; any
        // other type is set to status 7 before onRefresh runs.
        if (fragment.resourceInfo.getType() != 115) {
            fragment.resourceInfo.setStatus(7);
        }
        fragment.onRefresh();
    }
}
