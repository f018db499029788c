/*
 * Handles the reply to a download request made from the detail screen. On success it updates the
 * shared detail object, the status label passed in, and the global app state.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.text.TextUtils;
import android.widget.TextView;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class DetailDownloadListener extends ResponseListener<List<TerminalResourceInfo>> {
    final DetailActivity activity;
    final TextView statusView;


    DetailDownloadListener(DetailActivity detailActivity, TextView textView) {
        this.activity = detailActivity;
        this.statusView = textView;
    }

    public void onDownloaded(List<TerminalResourceInfo> list, String str) {
        // The download count is read and written back plus one, for example 4 becomes 5, with no
        // reload. setState(3, true) sets AppState entry 3 to true.
        this.activity.detail.setDownload(true);
        this.activity.dismissProgressView();
        this.activity.showTip("提交下载成功");
        this.activity.detail.setDownloadCount(this.activity.detail.getDownloadCount() + 1L);
        this.statusView.setText("下载到笔");
        AppState.getInstance().setState(3, true);
    }

    public void onFailure(String str) {
        this.activity.dismissProgressView();
        DetailActivity detailActivity = this.activity;
        // TextUtils.isEmpty is true for both null and empty strings, so a blank failure message is
        // replaced by the fixed fallback text.
        if (TextUtils.isEmpty(str)) {
            str = "提交下载失败";
        }
        detailActivity.showTip(str);
    }

    public void onSuccess(List<TerminalResourceInfo> list, String str) {
        onDownloaded(list, str);
    }
}
