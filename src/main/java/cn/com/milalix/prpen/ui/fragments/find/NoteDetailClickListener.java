/*
 * Debounced click handler that forwards a tap on the note detail screen to the fragment's
 * copyNotesToMine. Quick repeated taps are dropped by the debouncing base.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoteDetailClickListener extends DebouncingOnClickListener {
  final RecordNoteDetailFragment$$ViewBinder binder;
  final RecordNoteDetailFragment fragment;

  NoteDetailClickListener(RecordNoteDetailFragment$$ViewBinder binder, RecordNoteDetailFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.copyNotesToMine();
  }
}
