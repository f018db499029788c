/*
 * Finishes an unfavorite request. Both outcomes hide the progress view; on success the item is
 * also removed from MyFavoriteFragment.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class FavoriteDeleteListener extends ResponseListener {
    final MyFavoriteFragment fragment;
    final ResourceInfo info;

    FavoriteDeleteListener(MyFavoriteFragment fragment, ResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        // The server message is shown as given, with no fallback text when it is empty.
        fragment.showTip(message);
    }

    @Override
    public void onSuccess(Object result, String message) {
        fragment.dismissProgressView();
        // The success tip appears only when removeItem reports that the item was removed.
        if (fragment.removeItem(info)) {
            fragment.showTip("删除成功");
        }
    }
}
