/*
 * Dialog button handler that shows the fragment's progress view and asks TerminalManager to
 * upgrade the terminal whose id is in terminalInfo, passing an UpgradeResponseListener that hides
 * the progress again.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

import cn.com.milalix.prpen.http.biz.TerminalManager;

class UpgradeDialogListener implements DialogInterface.OnClickListener {

    /**
     * Package-visible so UpgradeResponseListener can reach the fragment through this listener.
     */
    final TerminalDetailFragment terminalDetailFragment;

    UpgradeDialogListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        terminalDetailFragment.showProgressView();
        TerminalManager.upgrade(
                new UpgradeResponseListener(this),
                terminalDetailFragment. terminalInfo.getId() );
    }
}
