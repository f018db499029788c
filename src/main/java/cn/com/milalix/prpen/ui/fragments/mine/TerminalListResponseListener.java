/*
 * Result handler for MineFragment's terminal list request: success stores a non-null list in the
 * shared terminal manager and then refreshes the fragment's terminal data; failure clears
 * needsRefresh, hides progress and shows the message.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class TerminalListResponseListener extends ResponseListener {

    private final MineFragment mineFragment;

    TerminalListResponseListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    public void handleTerminalList(List<TerminalInfo> list, String msg) {
        // setComplete runs first, so the loading state ends even for a null list; a null list
        // keeps the manager's previous terminals but still triggers refreshTerminalData.
        mineFragment.setComplete();
        if (list != null) {
            PrpenApplication.getInstance().terminalManager.setTerminals(list);
        }
        mineFragment.refreshTerminalData();
    }

    @Override
    public void onFailure(String msg) {
        mineFragment.needsRefresh = false;
        mineFragment.dismissProgressView();
        mineFragment.setComplete();
        mineFragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        handleTerminalList((List<TerminalInfo>) result, msg);
    }
}
