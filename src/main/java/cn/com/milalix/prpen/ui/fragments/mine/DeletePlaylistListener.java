/*
 * Handles the reply to deleting one playlist entry, which is held in resourceInfo. Whichever way
 * the request ends, MineFragment's progress view is hidden, and failures show the server message.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class DeletePlaylistListener extends ResponseListener {
    final MineFragment mineFragment;
    final TerminalResourceInfo resourceInfo;

    DeletePlaylistListener(MineFragment fragment, TerminalResourceInfo info) {
        super();
        mineFragment = fragment;
        resourceInfo = info;
    }

    @Override
    public void onFailure(String msg) {
        mineFragment.showTip(msg);
        mineFragment.dismissProgressView();
    }

    @Override
    public void onSuccess(Object data, String response) {
        mineFragment.dismissProgressView();
        // The success tip and the title update happen only when removeItem reports that the entry
        // was in the list and was removed; otherwise a successful reply has no visible effect.
        if (mineFragment.removeItem(resourceInfo)) {
            mineFragment.showTip("删除播放列表成功");
            mineFragment.updatePlaylistTitle();
        }
    }
}
