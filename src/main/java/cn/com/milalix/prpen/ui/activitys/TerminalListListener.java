/*
 * Loads the terminal list into ResourceDownloadActivity. The progress view is dismissed in both
 * outcomes. A non-null list replaces terminalList and triggers a redraw, and a failure shows its
 * message.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class TerminalListListener extends ResponseListener<List<TerminalInfo>> {
    final ResourceDownloadActivity activity;


    TerminalListListener(ResourceDownloadActivity resourceDownloadActivity) {
        this.activity = resourceDownloadActivity;
    }

    public void loadTerminals(List<TerminalInfo> list, String str) {
        this.activity.dismissProgressView();
        // A null list keeps the previous terminals, so this path never hands the adapter a null
        // list.
        if (list != null) {
            this.activity.terminalList = list;
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    public void onFailure(String str) {
        this.activity.dismissProgressView();
        this.activity.showTip(str);
    }

    public void onSuccess(List<TerminalInfo> list, String str) {
        loadTerminals(list, str);
    }
}
