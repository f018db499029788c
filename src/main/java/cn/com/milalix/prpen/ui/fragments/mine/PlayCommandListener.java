/*
 * Handles the reply to a play command from MineFragment. Failure hides the progress view and shows
 * the message. Success hides the progress view, shows a tip, hides the audio player unless the
 * current tab id is 1024, and calls postWhat(1).
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayCommandListener extends ResponseListener {
    final MineFragment mineFragment;

    PlayCommandListener(MineFragment fragment) {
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
        mineFragment.showTip("播放命令发送成功");
        if (mineFragment.getCurrentTabId() != 1024) {
            mineFragment.hideAudioPlayer();
        }
        mineFragment.postWhat(1);
    }
}
