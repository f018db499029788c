/*
 * Click handler for a record note in a page. It packs the note and the page context into a Bundle,
 * then opens a ContainerActivity screen chosen by whether the note has a bound resource.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

class RecordNoteItemClickListener implements View.OnClickListener {
    final RecordNote note;
    final RecordNotePageFragment fragment;

    RecordNoteItemClickListener(RecordNotePageFragment recordNotePageFragment, RecordNote note2) {
        fragment = recordNotePageFragment;
        note = note2;
    }

    @Override
    public void onClick(View v) {
        Bundle arguments = new Bundle();

        arguments.putString("extra_title", note.getAliasname() + "号录音贴");

        arguments.putString("RECORD_NOTE_ALIAS", note.getAliasname());
        arguments.putLong("RECORD_NOTE_ID", note.getId());
        arguments.putInt("RECORD_NOTE_OID", note.getOid());
        arguments.putInt("RECORD_NOTE_PAGE", fragment.page);
        // The long id is narrowed to int, so only its low 32 bits are kept under this key.
        arguments.putInt("BUNDLE_NOTE_START_ID", (int) note.getId());


        arguments.putBoolean("hideModify", fragment.hideModify);
        arguments.putLong("bundle_classid", fragment.classId);

        // Bound notes open the detail screen, and for fromType 2 the current activity is finished
        // as well. Unbound notes open the bind screen unless hideModify is set; in that case the
        // click does nothing.
        if (note.getBindResourceId() > 0) {
            ContainerActivity.startContainer(fragment.getActivity(), "action_record_note_detail", arguments);

            if (fragment.fromType == 2) {
                fragment.getActivity().finish();
            }
        } else if (!fragment.hideModify) {
            ContainerActivity.startContainer(fragment.getActivity(), "action_record_note_bind", arguments);
        }
    }
}
