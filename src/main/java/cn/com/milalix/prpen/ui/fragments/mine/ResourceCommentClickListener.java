/*
 * Click handler bound to one TerminalResourceInfo that opens AddCommentActivity for that
 * resource's id from MineSearchFragment's activity, through LoginRequiredClickListener's
 * onAuthorizedClick hook.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.ui.activitys.AddCommentActivity;

class ResourceCommentClickListener extends LoginRequiredClickListener {

    private final MineSearchFragment mineSearchFragment;

    /**
     * The resource is fixed at construction, so each list item needs its own listener instance.
     */
    final TerminalResourceInfo resourceInfo;

    ResourceCommentClickListener(MineSearchFragment mineSearchFragment,
                                 TerminalResourceInfo resourceInfo) {
        this.mineSearchFragment = mineSearchFragment;
        this.resourceInfo = resourceInfo;
    }

    @Override
    public void onAuthorizedClick(View v) {
        AddCommentActivity.start(mineSearchFragment.getActivity(), resourceInfo.getResourceId());
    }
}
