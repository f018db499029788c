/*
 * Connects the city picker to the address form. A picked place is written into the district view
 * as province-city-county, for example "A-B-C". Errors become tips.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

class AddressPickerCallback implements AddressCallback {
  final EditAddressActivity activity;

  AddressPickerCallback(EditAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAddressSelected(String province, String city, String county) {
    activity.mTvDistrict.setText(String.format("%s-%s-%s", province, city, county));
  }

  @Override
  public void showError(String msg) {
    activity.showTip(msg);
  }
}
