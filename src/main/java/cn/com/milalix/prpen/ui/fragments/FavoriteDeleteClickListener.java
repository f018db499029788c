/*
 * Forwards a delete click to MyFavoriteFragment.unfavorite, passing the ResourceInfo captured when
 * the listener was built.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;

class FavoriteDeleteClickListener implements View.OnClickListener {
    final MyFavoriteFragment fragment;
    final ResourceInfo info;

    FavoriteDeleteClickListener(MyFavoriteFragment fragment, ResourceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        fragment.unfavorite(info);
    }
}
