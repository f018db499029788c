/*
 * Opens a favorite when its row is tapped. It picks one of two detail screens from the item's
 * type, using the fragment's activity and the item captured at bind time.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.milalix.prpen.util.FormatUtils;

class FavoriteItemClickListener implements View.OnClickListener {

    final MyFavoriteFragment fragment;
    final ResourceInfo info;

    FavoriteItemClickListener(MyFavoriteFragment favoriteFragment, ResourceInfo item) {
        this.fragment = favoriteFragment;
        this.info = item;
    }

    @Override
    public void onClick(View v) {

        // Types for which FormatUtils.divideByHundred returns 1 open the reading screen, with 1 as
        // its last argument; every other type opens the general resource detail with just the id.
        if (FormatUtils.divideByHundred(info.getType()) == 1) {
            ReadDetailActivity.start(fragment.getActivity(), info.getId(), info.getType(), 1);
        } else {
            DetailActivity.startResourceDetail(fragment.getActivity(), info.getId());
        }
    }
}
