/*
 * Bound by Mp3RecordActivity's view binder; the debounce base ignores rapid repeat clicks, and the
 * clicked view itself is not passed on.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to Mp3RecordActivity.doResetClick.
 */
class Mp3RecordPauseClickListener extends DebouncingOnClickListener {
  final Mp3RecordActivity$$ViewBinder binder;

  final Mp3RecordActivity activity;

  Mp3RecordPauseClickListener(Mp3RecordActivity$$ViewBinder binder, Mp3RecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doResetClick();
  }
}
