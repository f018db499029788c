/*
 * Stores a fetched ResourceInfo on ResourceDetailFragment, then rebuilds the detail view's
 * sections in a fixed order, ending with the tab styles. A failure only shows the message and
 * keeps the old resourceInfo.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ResourceInfoRefreshListener extends ResponseListener {
    final ResourceDetailFragment fragment;

    ResourceInfoRefreshListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String message) {
        fragment.showTip(message);
    }

    @Override
    public void onSuccess(Object result, String message) {
        handleResourceInfoRefresh((ResourceInfo) result, message);
    }

    public void handleResourceInfoRefresh(ResourceInfo result, String message) {
        // Assigned before the loaders run, so any loader that reads fragment.resourceInfo sees the
        // new value.
        fragment.resourceInfo = result;
        // 加载头部
        fragment.fillHeader();
        // 加载笔记列表
        fragment.loadDetailItem();
        // 加载简介
        fragment.loadBrief();
        // 加载相关资源
        fragment.loadRelatedResources();
        // 下载管理页面
        if (fragment.detailType != 115) {
            // A detailType of 115 skips the download section, just as in ResourceInfoListener.
            fragment.loadDownloadItem();
        }
        fragment.refreshTabStyles();
    }
}
