/*
 * Click adapter created by RecordActivity's view binder; the binder and target are captured at
 * construction, and the clicked view is ignored.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the reset control to RecordActivity.doResetClick.
 */
class RecordStopClickListener extends DebouncingOnClickListener {
  final RecordActivity$$ViewBinder binder;
  final RecordActivity activity;
  RecordStopClickListener(RecordActivity$$ViewBinder viewBinder, RecordActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.doResetClick();
  }
}
