/*
 * Receives the result of the read-shop resource request and writes it into ReadShopFragment's list
 * and load state.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * 获取阅读商店资源响应回调
 */
class ReadShopListener extends ResponseListener {
    final ReadShopFragment fragment;

    ReadShopListener(ReadShopFragment fragment) {
        this.fragment = fragment;
    }

    public void handleShopContent(ArrayContent<ResourceInfo> content, String msg) {
        // Loading is ended before content is checked, so a null result still stops the loading
        // state but keeps the old list.
        fragment.setComplete();
        if (content != null) {
            fragment.resources = content.getContent();
            // Fewer than 12 items counts as the last page: 7 results mark everything loaded, while
            // 12 leave paging open.
            if (fragment.resources.size() < 12) {
                fragment.setHasLoadedAll();
            }
            fragment.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Object content, String msg) {
        // Unchecked cast: the response must carry an ArrayContent of ResourceInfo.
        handleShopContent((ArrayContent<ResourceInfo>) content, msg);
    }

    @Override
    public void onFailure(String errorMessage) {
        fragment.setComplete();
        fragment.showTip(errorMessage);
    }
}
