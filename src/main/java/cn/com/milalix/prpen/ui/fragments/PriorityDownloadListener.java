/*
 * Handles the reply to a priority-download request from ResourceDetailFragment. Both outcomes hide
 * the progress view and show a tip; success also calls AppState setState(3, true) and refreshes.
 * Unlike the submit and cancel listeners, it leaves the downloading flag and the item statuses
 * unchanged.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.text.TextUtils;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class PriorityDownloadListener extends ResponseListener {
    final ResourceDetailFragment fragment;

    PriorityDownloadListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(TextUtils.isEmpty(message) ? "优先下载失败" : message);
    }

    @Override
    public void onSuccess(Object result, String message) {
        handlePriorityDownloadSuccess((TerminalResourceInfo) result, message);
    }

    public void handlePriorityDownloadSuccess(TerminalResourceInfo result, String message) {
        fragment.dismissProgressView();
        fragment.showTip("优先下载成功");
        AppState.getInstance().setState(3, true);
        // resourceInfo must be non-null. For type 115 the list is redrawn before onRefresh runs.
        if (fragment.resourceInfo.getType() == 115) {
            fragment.notifyDataSetChanged();
        }
        fragment.onRefresh();
    }
}
