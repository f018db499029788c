/*
 * Sends an unbind request for the detail fragment's record note and class id. The fragment's
 * fetching flag ensures only one request runs at a time.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.http.biz.RecordManager;

class NoteDetailUnbindClickListener implements View.OnClickListener {
  final RecordNoteDetailFragment fragment;

  NoteDetailUnbindClickListener(RecordNoteDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    if (!fragment.fetching) {
      // Set before the request goes out, so further taps do nothing until fetching is cleared
      // again.
      fragment.fetching = true;
      fragment.showProgressView();
      RecordNoteDeleteListener listener = new RecordNoteDeleteListener(this);
      RecordManager.unBindRecordNote(listener, fragment.recordNote.getId(), fragment.classId);
    }
  }
}
