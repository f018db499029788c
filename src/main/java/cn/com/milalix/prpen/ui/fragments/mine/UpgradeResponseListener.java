/*
 * Result handler for a terminal upgrade request started by UpgradeDialogListener; it reaches
 * TerminalDetailFragment through that listener's field, and each outcome hides the progress view
 * and shows a tip, the server message on failure or a fixed text on success.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class UpgradeResponseListener extends ResponseListener {

    private final UpgradeDialogListener upgradeDialogListener;

    UpgradeResponseListener(UpgradeDialogListener upgradeDialogListener) {
        this.upgradeDialogListener = upgradeDialogListener;
    }

    @Override
    public void onFailure(String msg) {
        upgradeDialogListener.terminalDetailFragment.dismissProgressView();
        upgradeDialogListener.terminalDetailFragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        upgradeDialogListener.terminalDetailFragment.dismissProgressView();
        upgradeDialogListener.terminalDetailFragment.showTip("笔正在升级中");
    }
}
