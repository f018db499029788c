/*
 * Reports the outcome of submitting a download to a terminal. In both cases it hides the progress
 * view and shows a failure or success tip, but only while the fragment is still added to its
 * activity.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class DownloadResponseListener extends ResponseListener{
    final CategoryDetailFragment fragment;

    DownloadResponseListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        // The isAdded check keeps a late reply from touching the views of a fragment that is no
        // longer attached.
        if(fragment.isAdded()) {
            fragment.dismissProgressView();
            fragment.showTip("提交下载失败");
        }
    }

    public void onDownloadSubmitted(List<TerminalResourceInfo> terminals, String msg) {
        if(fragment.isAdded()) {
            fragment.dismissProgressView();
            fragment.showTip("提交下载成功");
        }
    }

    @Override
    public void onSuccess(Object o, String msg) {
        onDownloadSubmitted((List) o, msg);
    }
}
