/*
 * Dialog button handler that calls TerminalDetailFragment.closeLongConnection whichever button
 * index arrives; the dialog argument is not read.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class TerminalDetailSecondConfirmListener implements DialogInterface.OnClickListener {

    private final TerminalDetailFragment terminalDetailFragment;


    TerminalDetailSecondConfirmListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        terminalDetailFragment.closeLongConnection();
    }
}
