/*
 * Receives a page of resource-note search results for the owner. Both outcomes call setComplete
 * first, which clears the loading flag; failure then shows the server message.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.ResponseListener;

class ResourceNoteLoadListener extends ResponseListener{

    final ResourceNoteBindSearchFragment owner;

    ResourceNoteLoadListener(ResourceNoteBindSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String msg) {
        owner.setComplete();
        owner.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        onNotesLoaded((ArrayContent<ResourceNote>) result, msg);
    }

    public void onNotesLoaded(ArrayContent<ResourceNote> result, String msg) {
        owner.setComplete();
        // page 0 means a fresh list that replaces the notes; any other page, such as 14, appends
        // to them.
        owner.onNotesLoaded(result, owner.page == 0, owner.page == 0);
    }
}
