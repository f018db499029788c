/*
 * Result handler for deleting selected resources in ResourceManagerFragment: success ignores the
 * returned list and removes the fragment's resources from its view, and only if that removal
 * returns true are the lists cleared, a success tip shown and AppState state 3 set to true.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class ResourceDeleteResponseListener extends ResponseListener {

    private final ResourceManagerFragment resourceManagerFragment;

    ResourceDeleteResponseListener(ResourceManagerFragment resourceManagerFragment) {
        this.resourceManagerFragment = resourceManagerFragment;
    }

    @Override
    public void onSuccess(Object result, String msg) {
        handleDeleteResult((List<TerminalResourceInfo>) result, msg);
    }

    public void handleDeleteResult(List<TerminalResourceInfo> result, String msg) {
        if (resourceManagerFragment.removeItems(resourceManagerFragment.resources)) {
            resourceManagerFragment.clearLists();
            resourceManagerFragment.showTip("删除资源成功");
            AppState.getInstance().setState(3, true);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Failure shows the server message and leaves both lists untouched, so the selection stays
        // as it was.
        resourceManagerFragment.showTip(msg);
    }
}
