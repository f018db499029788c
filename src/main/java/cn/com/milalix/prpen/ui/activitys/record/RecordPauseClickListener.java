/*
 * Click adapter built by RecordActivity's view binder: the binder and target activity are fixed at
 * construction, and the clicked view itself is never examined.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the start/pause control to RecordActivity.doStartClick.
 */
class RecordPauseClickListener extends DebouncingOnClickListener {
  final RecordActivity$$ViewBinder binder;
  final RecordActivity activity;
  RecordPauseClickListener(RecordActivity$$ViewBinder viewBinder, RecordActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.doStartClick();
  }
}
