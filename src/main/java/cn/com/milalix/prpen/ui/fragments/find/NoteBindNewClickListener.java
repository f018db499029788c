/*
 * Debounced click handler that forwards a tap to the bind-new fragment's onSearchClicked. The
 * DebouncingOnClickListener base drops taps that come too soon after a previous one.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoteBindNewClickListener extends DebouncingOnClickListener {
  final RecordNoteBindNewFragment$$ViewBinder binder;
  final RecordNoteBindNewFragment fragment;

  NoteBindNewClickListener(RecordNoteBindNewFragment$$ViewBinder binder, RecordNoteBindNewFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onSearchClicked();
  }
}
