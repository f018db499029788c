/*
 * Routes every click to MineFragment.nextPlayer without checking the player state first.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

class StopActionClickListener implements View.OnClickListener {
    final MineFragment fragment;

    StopActionClickListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.nextPlayer();
    }
}
