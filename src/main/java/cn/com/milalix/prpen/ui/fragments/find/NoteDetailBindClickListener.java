/*
 * On a tap, opens the record-note bind screen in ContainerActivity for a result with request code
 * 1. It passes the detail fragment's current note, page number, class id and hideModify flag.
 * Nothing happens while the fragment has no recordNote.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

class NoteDetailBindClickListener implements View.OnClickListener {
  final RecordNoteDetailFragment fragment;

  NoteDetailBindClickListener(RecordNoteDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    if (fragment.recordNote != null) {
      Bundle bundle = new Bundle();
      bundle.putString("extra_title", fragment.recordNote.getAliasname() + "号录音贴");
      bundle.putString("RECORD_NOTE_ALIAS", fragment.recordNote.getAliasname());
      bundle.putLong("RECORD_NOTE_ID", fragment.recordNote.getId());
      bundle.putInt("RECORD_NOTE_OID", fragment.recordNote.getOid());
      bundle.putInt("RECORD_NOTE_PAGE", fragment.pageNumber);
      // The long id is narrowed to int here, so for ids beyond Integer.MAX_VALUE only the low 32
      // bits are kept.
      bundle.putInt("BUNDLE_NOTE_START_ID", (int) fragment.recordNote.getId());
      bundle.putLong("bundle_classid", fragment.classId);
      bundle.putBoolean("hideModify", fragment.hideModify);
      ContainerActivity.startContainerForResult(fragment.getActivity(), "action_record_note_bind", bundle, 1);
    }
  }
}
