/*
 * Runs a check for every message it receives and never inspects the message itself. The check
 * needs terminalInfo to be set with a nonzero wifi value and tab 512 to be current. If any item in
 * that tab is still in progress, the resource is reloaded. The response listeners feed it by
 * clearing downloading and by setting terminalInfo.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.milalix.prpen.beans.CloudReadInfo;
import cn.com.milalix.prpen.http.biz.ResourceManager;

import java.util.List;

class DownloadProgressHandler extends Handler {
    final ResourceDetailFragment fragment;

    DownloadProgressHandler(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 绑定笔记之后，定时查看已下载列表，有下载进度则需要刷新资源信息
        if (fragment.terminalInfo != null && fragment.terminalInfo.getWifi() != 0 && fragment.getCurrentTabId() == 512 && !fragment.downloading) {
            Log.d("ResourceDetailFragment", "刷新下载列表，查看进度");
            if (fragment.resourceInfo != null) {
                // Every element of this list must be a CloudReadInfo, or the cast below throws
                // ClassCastException.
                List<Object> downloadedList = fragment.itemsByTab.get(512);
                if (downloadedList != null && !downloadedList.isEmpty()) {
                    boolean hasProgress = false;
                    CloudReadInfo info;
                    for (int i = 0; i < downloadedList.size(); i++) {
                        info = (CloudReadInfo) downloadedList.get(i);
                        // Statuses 6 and 0 count as in progress. For example, statuses [7, 6, 7]
                        // stop the scan at index 1 with hasProgress true, while [7, 7] cause no
                        // refresh.
                        if (info.getStatus() == 6 || info.getStatus() == 0) {
                            hasProgress = true;
                            break;
                        }
                    }
                    if (hasProgress) {
                        // A type 115 resource reloads through onRefresh. Other types refetch the
                        // resource with reloadListener, using detailId and terminalId.
                        if (fragment.resourceInfo.getType() == 115) {
                            fragment.onRefresh();
                        } else {
                            ResourceManager.fetchResourceInfo(fragment.reloadListener, fragment.detailId, fragment.terminalId); // 刷新资源
                        }
                    }
                    return;
                }
            }
        }
    }
}
