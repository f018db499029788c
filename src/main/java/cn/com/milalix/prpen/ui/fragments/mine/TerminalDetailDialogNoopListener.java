/*
 * Dialog button handler with an empty onClick, for a TerminalDetailFragment button that should
 * trigger no fragment action; it reads and changes nothing.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class TerminalDetailDialogNoopListener implements DialogInterface.OnClickListener {

    private final TerminalDetailFragment terminalDetailFragment;

    TerminalDetailDialogNoopListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
