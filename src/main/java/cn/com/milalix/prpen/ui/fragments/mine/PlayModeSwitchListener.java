/*
 * Handles the reply to a play-mode change for the mode given at construction. On success it picks
 * the tip text and footer mode icon for that mode, posts message 1, then records the mode on the
 * current resource. On failure it only shows the error.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayModeSwitchListener extends ResponseListener<Object> {
    final MineFragment fragment;
    final int mode;

    PlayModeSwitchListener(MineFragment f, int m) {
        this.fragment = f;
        this.mode = m;
    }

    @Override
    public void onSuccess(Object data, String desc) {
        fragment.dismissProgressView();
        String message = null;
        if (mode == 0) {
            message = "切换到顺序播放模式";
            fragment.footerModelIcon.setImageDrawable(fragment.getResources().getDrawable(2130837671));
        } else if (mode == 1) {
            message = "切换到随机播放模式";
            fragment.footerModelIcon.setImageDrawable(fragment.getResources().getDrawable(2130837672));
        } else {
            message = "切换到单曲循环模式";
            fragment.footerModelIcon.setImageDrawable(fragment.getResources().getDrawable(2130837673));
        }
        fragment.postWhat(1);
        fragment.currentResource.setModel(mode);
        fragment.showTip(message);
    }

    @Override
    public void onFailure(String error) {
        fragment.dismissProgressView();
        fragment.showTip(error);
    }

}
