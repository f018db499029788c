/*
 * Receives the record-note count response for RecordNoteFragment and turns it into a handler
 * message: what 1 when notes exist, and what 2 when there are none or the request fails. Both
 * paths dismiss the progress view first, and RecordNoteFragmentHandler handles the message later.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Message;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordNoteCountListener extends ResponseListener {
    final RecordNoteFragment fragment;

    RecordNoteCountListener(RecordNoteFragment recordNoteFragment) {
        super();
        fragment = recordNoteFragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.dismissProgressView();
        Message message = new Message();
        message.what = 2;
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        onNotesLoaded((ArrayContent<RecordNote>) data, msg);
    }

    public void onNotesLoaded(ArrayContent<RecordNote> recordNoteArrayContent, String text) {
        fragment.dismissProgressView();
        Message message = new Message();
        // totalCount is stored before the message is sent because the handler reads it; for
        // example, total 0 gives what 2 and total 5 gives what 1.
        fragment.totalCount = recordNoteArrayContent.getTotal();

        if (fragment.totalCount > 0)
            message.what = 1;
        else
            message.what = 2;

        fragment.handler.sendMessage(message);
    }
}
