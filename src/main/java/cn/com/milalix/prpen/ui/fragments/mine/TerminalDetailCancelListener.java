/*
 * Dialog button handler for TerminalDetailFragment whose onClick is empty, so pressing its button
 * runs no fragment action and changes no state.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class TerminalDetailCancelListener implements DialogInterface.OnClickListener {

    private final TerminalDetailFragment terminalDetailFragment;

    TerminalDetailCancelListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
