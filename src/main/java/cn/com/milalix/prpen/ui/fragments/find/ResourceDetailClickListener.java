/*
 * Opens a detail screen for a resource note, choosing it by the fragment's current tab id. Tab
 * 2048 opens the record detail with the note's resource id and a fixed argument of 1. Tab 4096
 * opens the resource detail, and any other tab id does nothing.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class ResourceDetailClickListener implements View.OnClickListener {
    final RecordNoteBindFragment fragment;
    final ResourceNote note;

    ResourceDetailClickListener(RecordNoteBindFragment fragment, ResourceNote note) {
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        int index = fragment.getCurrentTabId();
        if (index == 2048) {
            DetailActivity.startRecordDetail(fragment.getActivity(), note.getResourceId(), 1);
        } else if (index == 4096) {
            DetailActivity.startResourceDetail(fragment.getActivity(), note.getResourceId());
        }
    }
}
