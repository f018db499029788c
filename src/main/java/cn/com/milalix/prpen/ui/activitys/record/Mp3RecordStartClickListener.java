/*
 * Hooked up by Mp3RecordActivity's view binder; the debounce base filters rapid repeat clicks, and
 * the activity gets no view argument.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to Mp3RecordActivity.doStartClick.
 */
class Mp3RecordStartClickListener extends DebouncingOnClickListener {
  final Mp3RecordActivity$$ViewBinder binder;

  final Mp3RecordActivity activity;

  Mp3RecordStartClickListener(Mp3RecordActivity$$ViewBinder binder, Mp3RecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doStartClick();
  }
}
