/*
 * Toggles playback on the current resource: status 1 leads to pausePlayer and any other status to
 * resumePlayer. With no current resource the click does nothing.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

class PlayToggleClickListener implements View.OnClickListener {
    final MineFragment fragment;

    PlayToggleClickListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (fragment.currentResource != null) {
            if (fragment.currentResource.getStatus() == 1) {
                fragment.pausePlayer();
            } else {
                fragment.resumePlayer();
            }
        }
    }
}
