/*
 * Handles the reply to a play-status request. Both outcomes dismiss the progress view; success
 * posts message 1 to the fragment, and failure shows the error.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayStatusRepeatListener extends ResponseListener<Object> {
    final MineFragment fragment;

    PlayStatusRepeatListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(Object data, String desc) {
        fragment.dismissProgressView();
        fragment.postWhat(1);
    }

    @Override
    public void onFailure(String error) {
        fragment.dismissProgressView();
        fragment.showTip(error);
    }

}
