/*
 * Receives a note-list result for the class captured when the request was made and stores it in
 * the fragment's cache under that class's key.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class NoteListListener extends ResponseListener {
    final ClassInfo classInfo;
    final BoundRecordNoteCoreFragment fragment;

    NoteListListener(BoundRecordNoteCoreFragment fragment, ClassInfo classInfo) {
        this.fragment = fragment;
        this.classInfo = classInfo;
    }

    @Override
    public void onSuccess(Object obj, String str) {
        handleNotes((ArrayContent) obj, str);
    }

    @Override
    public void onFailure(String str) {
        // Failure only ends loading; the cached list and the empty view stay as they were.
        fragment.setComplete();
        fragment.dismissProgressView();
    }

    public void handleNotes(ArrayContent<RecordNote> content, String str) {
        fragment.setComplete();
        fragment.dismissProgressView();
        List<RecordNote> content2 = content.getContent();
        // Only a non-empty result is stored, so an empty response keeps any earlier list for that
        // key; a class that had 5 notes and now returns 0 still shows 5.
        if (content2 != null && content2.size() > 0) {
            // Keyed by the captured class rather than the fragment's current one, so a late reply
            // lands under the class it belongs to.
            fragment.notesByClass.put(fragment.notesKeyFor(classInfo), content2);
            fragment.notifyDataSetChanged();
        }
        // Runs on every success so the empty view and the copy button reflect the current class's
        // entry.
        fragment.updateEmptyView();
    }
}
