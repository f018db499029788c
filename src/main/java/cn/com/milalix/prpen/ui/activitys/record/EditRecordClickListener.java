/*
 * Bridges a bound view's click to EditRecordActivity; the debounce base class ignores rapid repeat
 * clicks before doClick runs.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to EditRecordActivity.doModifyClick.
 */
class EditRecordClickListener extends DebouncingOnClickListener {
  final EditRecordActivity$$ViewBinder binder;

  final EditRecordActivity activity;

  EditRecordClickListener(EditRecordActivity$$ViewBinder binder, EditRecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not used.
    activity.doModifyClick();
  }
}
