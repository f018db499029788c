/*
 * Handles the reply to a play-status request. Success swaps MineFragment's footer state icon and
 * posts message 1, failure shows the error, and both dismiss the progress view first.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayStatusSequentialListener extends ResponseListener<Object> {
    final MineFragment fragment;

    PlayStatusSequentialListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(Object data, String desc) {
        fragment.dismissProgressView();
        // A null footer icon view skips only the image change.
        if (fragment.footerStateIcon != null){
            fragment.footerStateIcon.setImageDrawable(fragment.getResources().getDrawable(2130837669));
        }
        fragment.postWhat(1);
    }

    @Override
    public void onFailure(String error) {
        fragment.dismissProgressView();
        fragment.showTip(error);
    }

}
