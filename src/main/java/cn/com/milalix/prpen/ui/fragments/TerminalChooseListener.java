/*
 * Dialog click handler for picking a terminal. It closes the dialog and submits a download to the
 * terminal at the clicked index.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.DialogInterface;

class TerminalChooseListener implements DialogInterface.OnClickListener {
    final CategoryDetailFragment fragment;

    TerminalChooseListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // which indexes fragment.terminals directly, so the dialog items must come from that same
        // list in the same order.
        fragment.downloadToTerminal(fragment.terminals.get(which).getId());
    }
}
