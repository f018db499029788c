/*
 * Shows the total number of download tasks from a list response in MineFragment's header title; a
 * failed request leaves the title unchanged.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class DownloadCountListener extends ResponseListener<ArrayContent<DownloadInfo>> {
    final MineFragment fragment;

    DownloadCountListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(ArrayContent<DownloadInfo> data, String desc) {
        updateCount(data, desc);
    }

    void updateCount(ArrayContent<DownloadInfo> lists, String desc) {
        int total=lists.getTotal();
        // The shown count is capped at two digits: a total of 150 becomes 99, while 42 is shown as
        // is.
        if(total>=100){
            total=99;
        }
        fragment.headerTitle.setText(total+"");
    }

    @Override
    public void onFailure(String error) {
        // ignore
    }
}
