/*
 * Syncs the statuses of the items in MineFragment's tab 1024 with the resource the reply reports
 * as current. A non-null resource updates the matching entry, resets every other entry to 0 and
 * shows the audio player. A null resource hides the player, resets all entries and redraws.
 * Failures only show the message.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class ResourceStatusListener extends ResponseListener {
    final MineFragment mineFragment;

    ResourceStatusListener(MineFragment fragment) {
        super();
        mineFragment = fragment;
    }

    public void applyResourceStatus(TerminalResourceInfo info, String response) {
        // This is stored before the null check, so a null reply also clears the fragment's current
        // resource.
        mineFragment.currentResource = info;
        List<TerminalResourceInfo> resources =
                mineFragment.itemsByTab.get(1024);
        if (mineFragment.currentResource != null) {
            if (resources != null) {
                boolean needChangeStatus = false;
                for (int i = 0; i < resources.size(); i++) {
                    TerminalResourceInfo temp = resources.get(i);
                    // Entries are matched by resourceId. A redraw is requested only when the
                    // matching entry's status changes. For example, ids [5,7] with current 7 at
                    // status 2 reset 5 to 0, and they redraw only if 7 was not already 2.
                    if (temp.getResourceId() != mineFragment.currentResource.getResourceId()) {
                        resources.get(i).setStatus(0);
                    } else {
                        if (temp.getStatus() != mineFragment.currentResource.getStatus()) {
                            resources.get(i).setStatus(mineFragment.currentResource.getStatus());
                            needChangeStatus = true;
                        }
                        // The list entry's name is copied onto currentResource, so the current
                        // resource carries the name shown in the list.
                        mineFragment.currentResource.setName(temp.getName());
                    }
                }
                if (needChangeStatus) {
                    mineFragment.notifyDataSetChanged();
                }
                // This is reached only when the tab-1024 list exists, so a non-null resource with
                // no list neither shows nor hides the player.
                mineFragment.showAudioPlayer();
            }
        } else {
            mineFragment.hideAudioPlayer();
            if (resources != null) {
                for (int i = 0; i < resources.size(); i++) {
                    resources.get(i).setStatus(0);
                }
            }
            mineFragment.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Object data, String response) {
        applyResourceStatus((TerminalResourceInfo) data, response);
    }

    @Override
    public void onFailure(String msg) {
        mineFragment.showTip(msg);
    }
}
