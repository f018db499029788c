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
            case R.id.fab_add_resource:
                // The same button toggles: mode 1024 adds a resource, any other mode deletes.
                if (mineFragment.getCurrentTabId() == 1024) {
                    mineFragment.openResourceCategory();
                } else {
                    mineFragment.deleteResource();
                }
                break;

            default:
                break;
        }
    }
}
