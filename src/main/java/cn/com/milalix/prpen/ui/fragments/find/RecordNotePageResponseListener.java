/*
 * Handles a page of record notes for RecordNotePageFragment. Both paths end the loading state with
 * setComplete and dismiss the progress view, and only success can change the data.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class RecordNotePageResponseListener extends ResponseListener {
    final RecordNotePageFragment fragment;

    RecordNotePageResponseListener(RecordNotePageFragment recordNotePageFragment) {
        super();
        fragment = recordNotePageFragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.setComplete();
        fragment.dismissProgressView();
    }

    @Override
    public void onSuccess(Object data, String msg) {
        onNotesLoaded((ArrayContent<RecordNote>) data, msg);
    }

    public void onNotesLoaded(ArrayContent<RecordNote> recordNoteArrayContent, String text) {
        fragment.setComplete();
        fragment.dismissProgressView();
        List<RecordNote> itemList = recordNoteArrayContent.getContent();

        // A null or empty page keeps the previous records. A non-empty page replaces the list
        // reference outright instead of appending to it, and then the adapter is notified.
        if (itemList != null && itemList.size() > 0) {
            fragment.records = itemList;
            fragment.notifyDataSetChanged();
        }
    }

}
