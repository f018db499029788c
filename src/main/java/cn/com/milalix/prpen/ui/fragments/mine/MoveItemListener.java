/*
 * Handles the reply to a move-up command from MineFragment. Both outcomes hide the progress view
 * and show a tip, and on success the fragment refreshes so the list shows the new order.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class MoveItemListener extends ResponseListener {
    final MineFragment mineFragment;

    MoveItemListener(MineFragment fragment) {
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
        mineFragment.showTip("上移命令发送成功");
        mineFragment.onRefresh();
    }
}
