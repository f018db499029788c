/*
 * Dispatches clicks on a MineFragment resource row by view id. Play, add to playlist and first
 * play go to the fragment, and any other view opens a detail screen chosen by the resource type.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;

class ResourceClickListener implements View.OnClickListener {
    final MineFragment fragment;
    final TerminalResourceInfo info;

    ResourceClickListener(MineFragment f, TerminalResourceInfo info) {
        this.fragment = f;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_list_item_source_play) {
            fragment.playResource(info);
        } else if (v.getId() == R.id.mine_list_item_source_play_add_list) {
            fragment.addToPlaylist(info);
        } else if (v.getId() == R.id.mine_list_item_source_first_play) {
            fragment.firstPlay(info);
        } else {
            // The hundreds digit of the type picks the screen: 305 gives 3, a record detail; 1xx
            // opens ReadDetailActivity; 2xx opens a resource detail; any other type, such as 405,
            // does nothing.
            if (info.getType()/100 == 3) {
                DetailActivity.startRecordDetail(fragment.getActivity(), info.getResourceId(), 1);
            } else if (info.getType() / 100 == 1) {
                ReadDetailActivity.start(fragment.getActivity(), info.getResourceId(), info.getType(), 0);
            } else if (info.getType() / 100 == 2) {
                DetailActivity.startResourceDetail(fragment.getActivity(), info.getResourceId());
            }
        }
    }
}
