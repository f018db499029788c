/*
 * Click handler bound to one TerminalResourceInfo; its onAuthorizedClick passes that resource to
 * MineSearchFragment.playResource.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class ResourceDeleteClickListener extends LoginRequiredClickListener {

    private final MineSearchFragment mineSearchFragment;

    /**
     * Captured per item at construction, since the click itself carries only the view and no
     * resource data.
     */
    final TerminalResourceInfo resourceInfo;

    ResourceDeleteClickListener(MineSearchFragment mineSearchFragment,
                                 TerminalResourceInfo resourceInfo) {
        this.mineSearchFragment = mineSearchFragment;
        this.resourceInfo = resourceInfo;
    }

    @Override
    public void onAuthorizedClick(View v) {
        mineSearchFragment.playResource(resourceInfo);
    }
}
