/*
 * Handles the reply to a player query. The progress view is dismissed either way; success posts
 * message 1 to MineFragment, and failure shows the error text.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class PlayerQueryListener extends ResponseListener<Object> {
    final MineFragment fragment;

    PlayerQueryListener(MineFragment f) {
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
