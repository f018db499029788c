/*
 * Handles the reply to submitting a download of one CloudReadInfo item. Both outcomes hide the
 * progress view and set the fragment's downloading flag to false. Failure marks the item with a
 * status; success marks the resource and refreshes.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.text.TextUtils;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.CloudReadInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class SubmitDownloadListener extends ResponseListener {
    final ResourceDetailFragment fragment;
    final CloudReadInfo info;

    SubmitDownloadListener(ResourceDetailFragment fragment, CloudReadInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onFailure(String message) {
        // Status 7 is neither 6 nor 0, the values DownloadProgressHandler polls for, so a failed
        // item no longer triggers refreshes.
        info.setStatus(7);
        fragment.notifyDataSetChanged();
        fragment.dismissProgressView();
        fragment.downloading = false;
        fragment.showTip(TextUtils.isEmpty(message) ? "提交下载失败" : message);
    }

    @Override
    public void onSuccess(Object result, String message) {
        // The cast to a list is unchecked, and its elements are never inspected.
        handleSubmitSuccess((List<TerminalResourceInfo>) result, message);
    }

    public void handleSubmitSuccess(List<TerminalResourceInfo> result, String message) {
        fragment.dismissProgressView();
        fragment.downloading = false;
        fragment.showTip("提交下载成功");
        AppState.getInstance().setState(3, true);
        // resourceInfo must be non-null. For types other than 115 the resource gets status 0
        // before onRefresh runs.
        if (fragment.resourceInfo.getType() != 115) {
            fragment.resourceInfo.setStatus(0);
        }
        fragment.onRefresh();
    }
}
