/*
 * Click handler bound to one TerminalResourceInfo that opens a detail screen from
 * MineSearchFragment's activity, choosing the screen from the resource type.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.milalix.prpen.util.FormatUtils;

class ResourceDetailClickListener extends LoginRequiredClickListener {

    private final MineSearchFragment mineSearchFragment;

    final TerminalResourceInfo resourceInfo;

    ResourceDetailClickListener(MineSearchFragment mineSearchFragment, TerminalResourceInfo resourceInfo) {
        this.mineSearchFragment = mineSearchFragment;
        this.resourceInfo = resourceInfo;
    }

    @Override
    public void onAuthorizedClick(View v) {
        // When FormatUtils.divideByHundred of the type equals 1, ReadDetailActivity starts with
        // the id, the full type and a trailing 0; any other result opens DetailActivity with only
        // the resource id.
        if (FormatUtils.divideByHundred(resourceInfo.getType()) == 1) {
            ReadDetailActivity.start(mineSearchFragment.getActivity(), resourceInfo.getResourceId(), resourceInfo.getType(), 0);
        } else {
            DetailActivity.startResourceDetail(mineSearchFragment.getActivity(), resourceInfo.getResourceId());
        }
    }
}
