/*
 * Attached by Mp3RecordActivity's view binder; rapid repeat taps are ignored by the debounce base,
 * and the view argument is dropped.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to Mp3RecordActivity.doSaveClick.
 */
class Mp3RecordSaveClickListener extends DebouncingOnClickListener {
  final Mp3RecordActivity$$ViewBinder binder;

  final Mp3RecordActivity activity;

  Mp3RecordSaveClickListener(Mp3RecordActivity$$ViewBinder binder, Mp3RecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doSaveClick();
  }
}
