/*
 * Positive-button handler of the bind confirmation dialog. It dismisses the dialog first and then
 * sends the bind request. The sticker's noteOid comes from the fragment, and the note's resource
 * id, the terminal id and the record id come from the parent click listener. BindResultListener
 * reports the outcome.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.DialogInterface;

import cn.com.milalix.prpen.http.biz.RecordManager;

class BindConfirmDialogListener implements DialogInterface.OnClickListener {
    final BindConfirmClickListener parent;

    BindConfirmDialogListener(BindConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        RecordManager.addNoteResourceBind(new BindResultListener(this), parent.fragment.noteOid, parent.note.getResourceId(), parent.terminalId, parent.recordId);
    }
}
