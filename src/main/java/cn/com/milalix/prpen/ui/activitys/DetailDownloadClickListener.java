/*
 * Handles a download tap on the detail header once LoginRequiredClickListener lets the click
 * through. It logs a trace event, then shows a tip or starts a download to the terminal, based on
 * the detail's download flag, its type and its resource's type.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class DetailDownloadClickListener extends LoginRequiredClickListener {
  final DetailAdapter owner;
  final DetailActivity$HeaderViewHolder2 holder;

  DetailDownloadClickListener(DetailAdapter owner, DetailActivity$HeaderViewHolder2 holder) {
    this.owner = owner;
    this.holder = holder;
  }

  @Override public void onAuthorizedClick(View p) {
    owner.activity.doEventTrace("detail_record_download", "下载资源: " + owner.activity.getTraceMsg(owner.activity.detail.getName()));
    // An already-downloaded detail stops here, before any type is checked.
    if (owner.activity.detail.isDownload()) {
        owner.activity.showTip("您已经下载过了~");
    }else  if (owner.activity.detail.getType() == 1 || owner.activity.detail.getType() == 2) {
        ResourceInfo resourceInfo = owner.activity.detail.getResourceInfo();
        if(resourceInfo.getType() == 7){
            owner.activity.downloadToTerminal(owner.activity.userId, holder.download);
        }else if(resourceInfo.getType() == 0 || resourceInfo.getType() == 6){
            owner.activity.showTip("正在下载中，请稍候~");
        }else if(resourceInfo.getType() == 1){
            owner.activity.showTip("您已经下载过了~");
        }
    } else {
        owner.activity.downloadToTerminal(owner.activity.userId, holder.download);
    }
  }
}
