/*
 * Stores a fetched ResourceInfo on ResourceDetailFragment and updates only the download items and
 * the tab styles. The header, brief and related sections stay as they are, and a failure only
 * shows the server message.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ResourceInfoListener extends ResponseListener {
    final ResourceDetailFragment fragment;

    ResourceInfoListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String message) {
        fragment.showTip(message);
    }

    @Override
    public void onSuccess(Object result, String message) {
        handleResourceInfo((ResourceInfo) result, message);
    }

    public void handleResourceInfo(ResourceInfo result, String message) {
        fragment.resourceInfo = result;
        // The check uses fragment.detailType, not the type of the fetched resource; a value of 115
        // skips loading download items.
        if (fragment.detailType != 115) {
            fragment.loadDownloadItem();
        }
        fragment.refreshTabStyles();
    }
}
