/*
 * Handles the reply to deleting a resource. onSuccess casts the payload to a resource list and
 * passes it to handleDeleteResult, which uses neither that list nor the raw response. On success
 * the deleted item is dropped from MineFragment's list and the download list is fetched again; on
 * failure the server message is shown.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;

import java.util.List;

class DeleteResourceListener extends ResponseListener {
    final MineFragment mineFragment;
    final TerminalResourceInfo resourceInfo;

    DeleteResourceListener(MineFragment fragment, TerminalResourceInfo info) {
        super();
        mineFragment = fragment;
        resourceInfo = info;
    }

    public void handleDeleteResult(List<TerminalResourceInfo> infos, String response) {
        mineFragment.dismissProgressView();
        // The refetch runs only if removeItem returned true, so a reply for an item no longer
        // listed causes no tip and no network call. Its results go to the fragment's
        // downloadListener for the current terminal id.
        if (mineFragment.removeItem(resourceInfo)) {
            mineFragment.showTip("删除资源成功");
            DownloadManager.fetchDownloadResourceList(
                    mineFragment.downloadListener,
                    PrpenApplication.getInstance().terminalManager.getTerminalId(),
                    "", 99, 99);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data, String response) {
        handleDeleteResult((List<TerminalResourceInfo>) data, response);
    }

    @Override
    public void onFailure(String msg) {
        mineFragment.showTip(msg);
        mineFragment.dismissProgressView();
    }
}
