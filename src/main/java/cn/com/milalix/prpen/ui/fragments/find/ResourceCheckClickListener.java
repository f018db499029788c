/*
 * Check toggle for one resource row. It flips the note's isChecked in place, mirrors it on the
 * view, then brings the loader's footer in line with the checked count.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.ResourceNote;

class ResourceCheckClickListener implements View.OnClickListener {
    final ResourceBindListFragment fragment;
    final ResourceNote note;
    final RecordNoteBindFragment$SearchSourceViewHolder holder;

    ResourceCheckClickListener(ResourceBindListFragment listFragment, ResourceNote note2, RecordNoteBindFragment$SearchSourceViewHolder sourceViewHolder) {
        fragment = listFragment;
        note = note2;
        holder = sourceViewHolder;
    }

    @Override
    public void onClick(View v) {
        note.isChecked = !note.isChecked;
        holder.chooseView.setSelected(note.isChecked);

        int count = fragment.loader.getCheckedCount();

        // Example: the first check gives count 1 with no footer children, so the footer is added;
        // a second check updates it; unchecking down to 0 removes it.
        if (count == 0) {
            fragment.loader.removeFooter();
        } else if (count > 0 && fragment.getFooterChildViewCount() == 0) {
            fragment.loader.addFooter();
        } else {
            fragment.loader.updateFooter();
        }
    }
}
