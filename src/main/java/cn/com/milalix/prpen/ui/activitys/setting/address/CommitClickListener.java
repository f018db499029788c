/*
 * Debounced click handler that the address form's view binder attaches to the submit button. A
 * click runs the form's commitAddress validation and save.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {
  final EditAddressActivity$$ViewBinder binder;
  final EditAddressActivity activity;

  CommitClickListener(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.commitAddress();
  }
}
