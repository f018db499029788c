/*
 * Click adapter built by RecordActivity's view binder; it keeps the binder and target and forwards
 * each debounced click on its view to doSaveClick.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordSaveClickListener extends DebouncingOnClickListener {
  final RecordActivity$$ViewBinder binder;
  final RecordActivity activity;
  RecordSaveClickListener(RecordActivity$$ViewBinder viewBinder, RecordActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.doSaveClick();
  }
}
