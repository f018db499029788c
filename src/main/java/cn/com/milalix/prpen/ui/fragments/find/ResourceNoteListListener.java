/*
 * Receives a page of resource notes for ResourceNoteBindSearchFragment. Both outcomes call
 * setComplete first. A failure shows the error text as a tip, and a success casts the reply and
 * hands it to onNotesLoaded.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.ResponseListener;

class ResourceNoteListListener extends ResponseListener {
    final ResourceNoteBindSearchFragment fragment;

    ResourceNoteListListener(ResourceNoteBindSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void handleNotes(ArrayContent<ResourceNote> receipt, String msg) {
        fragment.setComplete();
        // The same flag fills both arguments: page 0 makes both true, any other page makes both
        // false. The receipt is passed on even when null.
        boolean first = fragment.page == 0;
        fragment.onNotesLoaded(receipt, first, first);
    }

    @Override
    public void onFailure(String error) {
        fragment.setComplete();
        fragment.showTip(error);
    }

    @Override
    public void onSuccess(Object arrayContent, String message) {
        handleNotes((ArrayContent<ResourceNote>) arrayContent, message);
    }
}
