/*
 * Calls ResourceDetailFragment.downloadFirstToTerminal for one CloudReadInfo item. It passes the
 * item's resource id and oid, the resource type and the row holder.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.CloudReadInfo;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class DownloadResumeClickListener extends LoginRequiredClickListener {
    final ResourceDetailFragment fragment;
    final CloudReadInfo info;
    final ResourceDetailFragment$DownloadViewHolder holder;

    DownloadResumeClickListener(ResourceDetailFragment fragment, CloudReadInfo info, ResourceDetailFragment$DownloadViewHolder holder) {
        this.fragment = fragment;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onAuthorizedClick(View v) {
        // While resourceInfo is null the click does nothing. A terminalId of -1 means no terminal
        // is bound, and then only a tip is shown.
        if (fragment.resourceInfo != null) {
            if (fragment.terminalId != -1L) {
                fragment.downloadFirstToTerminal(fragment.terminalId, info.getResourceId(), info.getOid(), fragment.resourceInfo.getType(), holder, info);
            } else {
                fragment.showTip("您还未绑定任何笔");
            }
        }
    }
}
