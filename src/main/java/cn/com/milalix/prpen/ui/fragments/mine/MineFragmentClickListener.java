/*
 * Click dispatcher for MineFragment's header views: onAuthorizedClick compares the clicked view's
 * id with four ids and calls the matching fragment method, opening search, the state popup menu,
 * terminal detail or the download task list.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class MineFragmentClickListener extends LoginRequiredClickListener {

    private final MineFragment mineFragment;

    MineFragmentClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onAuthorizedClick(View v) {
        // A view with any other id falls through every branch and nothing happens.
        if (v.getId() == R.id.header_mine_icon) {
            mineFragment.openSearch();
        } else if (v.getId() == R.id.header_state_button) {
            mineFragment.showPopupMenu(mineFragment.getContext(), v);
        } else if (v.getId() == R.id.mine_title_alias) {
            mineFragment.openTerminalDetail();
        } else if (v.getId() == R.id.header_message_icon) {
            mineFragment.openDownloadTask();
        }
    }
}
