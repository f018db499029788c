/*
 * On an authorized click, asks DownloadTaskFragment to cancel the download of this row's resource
 * on the current pen, passing the row's holder and info along. A terminalId of -1 means no pen is
 * bound, and in that case only a tip is shown.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.beans.DownloadInfo;

class PenBoundActionListener extends LoginRequiredClickListener {
    final DownloadTaskFragment fragment;
    final DownloadInfo info;
    final DownloadTaskFragment.DownloadViewHolder holder;

    PenBoundActionListener(DownloadTaskFragment f, DownloadInfo i, DownloadTaskFragment.DownloadViewHolder hd) {
        this.fragment = f;
        this.info = i;
        this.holder = hd;
    }

    @Override
    public void onAuthorizedClick(View v) {
        if (fragment.terminalId != -1) {
            fragment.cancelDownload(fragment.terminalId, info.getResourceId(), info.getOid(), info.getType(), holder, info);
        } else {
            fragment.showTip("您还未绑定任何笔");
        }
    }
}
