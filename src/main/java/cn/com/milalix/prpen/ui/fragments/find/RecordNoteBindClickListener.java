/*
 * Click handler that requests record notes again through the page fragment's loader, passing the
 * clicked note's id, the fragment's classId and a true flag.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordNote;

class RecordNoteBindClickListener implements View.OnClickListener {
    final RecordNotePageFragment fragment;
    final RecordNote note;

    RecordNoteBindClickListener(RecordNotePageFragment recordNotePageFragment, RecordNote note2) {
        fragment = recordNotePageFragment;
        note = note2;
    }

    @Override
    public void onClick(View v) {
        fragment.loader.loadRecordNotes(note.getId(), fragment.classId, true);
    }
}
