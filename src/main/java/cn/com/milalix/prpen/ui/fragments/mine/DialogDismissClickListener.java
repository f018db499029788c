/*
 * Click handler for a button in an AnimatedDialog shown by TerminalDetailFragment: it may first
 * run a fragment action chosen by actionType, then always dismisses the dialog.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.widget.AnimatedDialog;

class DialogDismissClickListener implements View.OnClickListener {

    private final TerminalDetailFragment terminalDetailFragment;

    private final AnimatedDialog popupDialog;

    /**
     * Only 0 triggers restoreDefaultVideo before the dismiss; any other value turns the click into
     * a plain dismiss.
     */
    private final int actionType;

    DialogDismissClickListener(TerminalDetailFragment terminalDetailFragment,
                               int actionType, AnimatedDialog popupDialog) {
        this.terminalDetailFragment = terminalDetailFragment;
        this.actionType = actionType;
        this.popupDialog = popupDialog;
    }

    @Override
    public void onClick(View v) {
        if (actionType == 0) {
            terminalDetailFragment.restoreDefaultVideo();
        }
        popupDialog.dismiss();
    }
}
