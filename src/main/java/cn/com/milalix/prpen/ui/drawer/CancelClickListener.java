/*
 * Negative-button handler for the clear-cache prompt. It does nothing itself, because an alert
 * dialog closes on its own when any button is clicked.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final LeftDrawerFragment fragment;

    CancelClickListener(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
