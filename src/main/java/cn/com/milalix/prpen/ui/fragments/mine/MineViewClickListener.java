package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.R;

class MineViewClickListener implements View.OnClickListener {

    private final MineFragment mineFragment;

    MineViewClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_item:
                // The playlist tab removes the item from the playlist; the other tabs delete it from the pen.
                if (mineFragment.getCurrentTabId() == 1024) {
                    mineFragment.deletePlaylistItem();
                } else {
                    mineFragment.deleteResource();
                }
                break;

            default:
                break;
        }
    }
}
