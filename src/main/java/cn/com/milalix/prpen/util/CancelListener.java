/*
 * Negative button of the class-scope dialog. It only closes the dialog, so no notes are fetched
 * and the current selection stays as it was.
 */
package cn.com.milalix.prpen.util;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final RecordDistributor owner;

    CancelListener(RecordDistributor owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
