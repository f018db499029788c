/*
 * Handles an authorized click on a download row by asking DownloadTaskFragment to download this
 * resource first on the current pen, passing the row's resource id, oid, type, holder and info.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.beans.DownloadInfo;

class PenBoundSecondaryListener extends LoginRequiredClickListener {
    final DownloadTaskFragment fragment;
    final DownloadInfo info;
    final DownloadTaskFragment.DownloadViewHolder holder;

    PenBoundSecondaryListener(DownloadTaskFragment f, DownloadInfo i, DownloadTaskFragment.DownloadViewHolder hd) {
        this.fragment = f;
        this.info = i;
        this.holder = hd;
    }

    @Override
    public void onAuthorizedClick(View v) {
        // A terminalId of -1 means no pen is bound; the request is then skipped and a tip is
        // shown.
        if (fragment.terminalId != -1) {
            fragment.downloadFirst(fragment.terminalId,
                    info.getResourceId(),
                    info.getOid(), info.getType(),holder,info);
        } else {
            fragment.showTip("您还未绑定任何笔");
        }
    }
}
