/*
 * Each debounced click on the bound view calls UploadRecordActivity.doPlayClick; the view binder
 * passes in itself and the target activity at construction.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadBackClickListener extends DebouncingOnClickListener {
  final UploadRecordActivity$$ViewBinder binder;
  final UploadRecordActivity activity;
  UploadBackClickListener(UploadRecordActivity$$ViewBinder viewBinder, UploadRecordActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.doPlayClick();
  }
}
