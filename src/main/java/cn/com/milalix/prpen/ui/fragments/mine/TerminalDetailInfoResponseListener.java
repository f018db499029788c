/*
 * Refreshes TerminalDetailFragment from a terminal-info response: a non-null result replaces the
 * fragment's terminalInfo and redraws its views, while a null result or a failure changes nothing.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

class TerminalDetailInfoResponseListener extends ResponseListener {
    private final TerminalDetailFragment terminalDetailFragment;

    TerminalDetailInfoResponseListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onSuccess(Object result, String msg) {
        handleTerminalInfo((TerminalInfo) result, msg);
    }

    public void handleTerminalInfo(TerminalInfo result, String msg) {
        if (result != null) {
            // Must run before the field is replaced, because it compares the new wifi value with
            // the old one; AppState becomes active only when the value changed, and the old
            // terminalInfo must be non-null.
            AppState.getInstance().setActive(result.getWifi() != terminalDetailFragment.terminalInfo.getWifi());
            terminalDetailFragment.terminalInfo = result;
            terminalDetailFragment.refreshViews();
        }
    }
}
