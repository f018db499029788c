/*
 * Toggles one search-result note between selected and not, keeps its check view in step, and then
 * brings the pager's footer in line with how many notes are now selected.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.ResourceNote;

class NoteCheckClickListener implements View.OnClickListener{
    final ResourceNoteBindSearchFragment owner;
    final ResourceNote note;
    final RecordNoteBindFragment$SearchSourceViewHolder h;
    NoteCheckClickListener(ResourceNoteBindSearchFragment owner, ResourceNote note, RecordNoteBindFragment$SearchSourceViewHolder h) {
        this.owner = owner;
        this.note = note;
        this.h = h;
    }
    @Override
    public void onClick(View v) {
// 选中、取消选中
        note.isChecked = !note.isChecked;
        h.chooseView.setSelected(note.isChecked);
        int selcount = owner.pager.countSelected();
        // With nothing selected the footer is removed; with a selection and no footer children it
        // is added; in every other case the existing footer is refreshed.
        if (selcount == 0) {
            owner.pager.removeFooter();
        } else if (selcount > 0 && owner.getFooterChildViewCount() == 0) {
            owner.pager.addFooter();
        } else {
            owner.pager.refreshFooter();
        }
    }
}
