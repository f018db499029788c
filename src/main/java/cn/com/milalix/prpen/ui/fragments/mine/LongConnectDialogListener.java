/*
 * Dialog button handler that sets TerminalDetailFragment's long-connection switch back to checked,
 * so leaving the prompt through this button keeps the switch showing the connection as on.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class LongConnectDialogListener implements DialogInterface.OnClickListener {

    private final TerminalDetailFragment terminalDetailFragment;

    LongConnectDialogListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        terminalDetailFragment.mScLongConnect.setChecked(true);
    }
}
