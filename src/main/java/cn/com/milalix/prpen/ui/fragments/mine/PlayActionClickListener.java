/*
 * Routes every click to MineFragment.previousPlayer; nothing here checks whether a resource is
 * playing.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

class PlayActionClickListener implements View.OnClickListener {
    final MineFragment fragment;

    PlayActionClickListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.previousPlayer();
    }
}
