/*
 * Dialog button handler whose only effect is dismissing the dialog it was pressed on, so no
 * request is sent and no state changes.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final ClassesDetailActivity activity;

    CancelDialogListener(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
