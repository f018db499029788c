/*
 * Handles an authorized click on a download row by calling the fragment's cancelDownload with the
 * current terminalId and the row's resource id, oid, type, holder and info. When terminalId is -1
 * no pen is bound, and a tip is shown instead.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.beans.DownloadInfo;

class PenBoundPlayListener extends LoginRequiredClickListener{
    final DownloadTaskFragment fragment;
    final DownloadInfo info;
    final DownloadTaskFragment.DownloadViewHolder holder;

    PenBoundPlayListener(DownloadTaskFragment f, DownloadInfo i, DownloadTaskFragment.DownloadViewHolder hd) {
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
