/*
 * Negative-button handler for the bind confirmation dialog that BindConfirmClickListener builds. A
 * click only dismisses the dialog, so no bind request is sent.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.DialogInterface;

class BindCancelDialogListener implements DialogInterface.OnClickListener {
    final BindConfirmClickListener parent;

    BindCancelDialogListener(BindConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
