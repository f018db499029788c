/*
 * Negative button of the bind confirmation dialog. It only closes the dialog, so no bind request
 * is sent and the chosen resources stay selected.
 */
package cn.com.milalix.prpen.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final RecordDistributor owner;

    DismissListener(RecordDistributor owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
