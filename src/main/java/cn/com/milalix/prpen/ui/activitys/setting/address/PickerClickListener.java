/*
 * Debounced click handler that the address form's view binder attaches to the district control. A
 * click calls pickDistrict, which loads the cities and opens the picker.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickerClickListener extends DebouncingOnClickListener {
  final EditAddressActivity$$ViewBinder binder;
  final EditAddressActivity activity;

  PickerClickListener(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.pickDistrict();
  }
}
