/*
 * Answers the request to clear all favorites by hiding the progress view, then showing the error
 * message or a fixed success tip.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.http.ResponseListener;

class ClearFavoriteListener extends ResponseListener {

    final MyFavoriteFragment fragment;

    ClearFavoriteListener(MyFavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.dismissProgressView();
        fragment.showTip(msg);

    }

    @Override
    public void onSuccess(Object t, String msg) {
        fragment.dismissProgressView();
        fragment.showTip("清空收藏成功");
        // The local list is emptied only after success, so a failure leaves the shown favorites in
        // place.
        fragment.clear();
    }
}
