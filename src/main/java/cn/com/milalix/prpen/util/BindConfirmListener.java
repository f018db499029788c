/*
 * Positive button of the bind confirmation dialog. It closes the dialog, shows the fragment's
 * progress view and sends the prepared note-resource pairs to the server, where
 * BindResponseListener handles the reply.
 */
package cn.com.milalix.prpen.util;

import android.content.DialogInterface;

import cn.com.milalix.prpen.http.biz.RecordManager;

import java.util.List;

class BindConfirmListener implements DialogInterface.OnClickListener {
    final RecordDistributor owner;
    final List notes;
    final List distributions;

    BindConfirmListener(RecordDistributor owner, List notes, List distributions) {
        this.owner = owner;
        this.notes = notes;
        this.distributions = distributions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        owner.fragment.getDelegate().showProgressView();
        // The notes are kept only so that the response listener can write the new bindings into
        // these same note objects after success.
        RecordManager.addNoteResourceBind(new BindResponseListener(this), distributions, 0);
    }
}
