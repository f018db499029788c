/*
 * Handles the server's reply to an add-to-playlist request from MineFragment. Both outcomes hide
 * the progress view and show a tip. On success it also reloads tab 1024 from position 0 with the
 * reload flag set.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class AddToPlaylistListener extends ResponseListener {
    final MineFragment mineFragment;

    AddToPlaylistListener(MineFragment fragment) {
        super();
        mineFragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        mineFragment.dismissProgressView();
        mineFragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object data, String response) {
        mineFragment.dismissProgressView();
        mineFragment.showTip("加入播放列表命令发送成功");
        mineFragment.loadTab(1024, 0, false, true);
    }
}
