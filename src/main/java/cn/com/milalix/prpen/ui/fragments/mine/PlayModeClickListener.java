/*
 * Requests the next of three play modes through MineFragment.setPlayMode; with no current resource
 * the click is ignored.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

class PlayModeClickListener implements View.OnClickListener {
    final MineFragment fragment;

    PlayModeClickListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (fragment.currentResource != null) {
            // Model 2 wraps to (2 + 1) % 3 = 0.
            fragment.setPlayMode((fragment.currentResource.getModel() + 1) % 3);
        }
    }
}
