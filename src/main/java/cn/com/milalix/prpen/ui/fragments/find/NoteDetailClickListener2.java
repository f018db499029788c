/*
 * Opens the detail screen when a search-result note's name is tapped, passing the note's resource
 * id and 1 as the third argument.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class NoteDetailClickListener2 implements View.OnClickListener {
    final ResourceNoteBindSearchFragment owner;
    final ResourceNote note;

    NoteDetailClickListener2(ResourceNoteBindSearchFragment owner, ResourceNote note) {
        this.owner = owner;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.startRecordDetail(owner.getActivity(), note.getResourceId(), 1);
    }
}
