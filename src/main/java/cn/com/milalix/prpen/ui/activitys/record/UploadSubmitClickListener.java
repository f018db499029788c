/*
 * Each debounced click on the bound view calls UploadRecordActivity.doUploadClick; the view binder
 * supplies itself and the target activity at construction.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadSubmitClickListener extends DebouncingOnClickListener {
  final UploadRecordActivity$$ViewBinder binder;
  final UploadRecordActivity activity;
  UploadSubmitClickListener(UploadRecordActivity$$ViewBinder viewBinder, UploadRecordActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.doUploadClick();
  }
}
