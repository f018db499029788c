/*
 * Opens a record note when it is clicked. The click packs the note's identity and the fragment's
 * current class into a Bundle, then starts ContainerActivity on either the detail action or the
 * bind action. The choice depends on whether the note already has a bound resource.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

class RecordNoteClickListener implements View.OnClickListener{

    final BoundRecordNoteCoreFragment fragment;
    final RecordNote note;

    RecordNoteClickListener(BoundRecordNoteCoreFragment fragment, RecordNote note){
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        // With no current class, the notes count as the user's own; otherwise ownership comes from
        // the class's owner flag. Non-owners get hideModify set to true.
        boolean isMine = (fragment.currentClass == null || fragment.currentClass.mIsOwner);

        Bundle data = new Bundle();
        String title = note.getAliasname() + "号录音贴";
        data.putString("extra_title", title);
        data.putString("RECORD_NOTE_ALIAS", note.getAliasname());
        data.putLong("RECORD_NOTE_ID", note.getId());
        data.putInt("RECORD_NOTE_OID", note.getOid());
        data.putInt("RECORD_NOTE_PAGE", 0);
        data.putInt("BUNDLE_NOTE_START_ID", (int) note.getId());
        data.putBoolean("hideModify", !isMine);
        // -1 marks that no class is selected.
        data.putLong("bundle_classid",
                fragment.currentClass != null ? fragment.currentClass.getId() : -1L);

        // A positive bind resource id opens the detail action for anyone. An unbound note opens
        // the bind action only for the owner, so a non-owner's click on an unbound note does
        // nothing.
        if (note.getBindResourceId() > 0L) {
            ContainerActivity.startContainer(fragment.getActivity(),
                    "action_record_note_detail",
                    data);
        }else if (isMine){
            ContainerActivity.startContainer(fragment.getActivity(),
                    "action_record_note_bind",
                    data);
        }
    }
}
