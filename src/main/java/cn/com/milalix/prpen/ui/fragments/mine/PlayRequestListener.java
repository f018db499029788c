/*
 * Handles the reply to a play request from MineFragment, and failure hides the progress view and
 * shows the message. Success hides the progress view and hides the audio player when the current
 * tab id is not 1024. It then shows a tip and calls postWhat(1).
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayRequestListener extends ResponseListener {
    final MineFragment mineFragment;

    PlayRequestListener(MineFragment fragment) {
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
        if (mineFragment.getCurrentTabId() != 1024) {
            mineFragment.hideAudioPlayer();
        }
        mineFragment.showTip("播放命令发送成功");
        mineFragment.postWhat(1);
    }
}
