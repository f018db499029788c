/*
 * Passes the picker library's pick event to the task's callback, with province, city and county
 * unchanged. If no callback is set, the pick is dropped.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import cn.qqtheme.framework.picker.AddressPicker;

class AddressPickerListener implements AddressPicker.OnAddressPickListener {
  final CityPickerTask task;

  AddressPickerListener(CityPickerTask task) {
    this.task = task;
  }

  @Override
  public void onAddressPicked(String province, String city, String county) {
    if (task.callback != null) {
      task.callback.onAddressSelected(province, city, county);
    }
  }
}
