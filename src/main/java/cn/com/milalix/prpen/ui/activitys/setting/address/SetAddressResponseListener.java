/*
 * Receives the server reply to saving an address. It keeps the entered values so that on success
 * it can return them to the caller. Both outcomes hide the progress view first.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.app.Activity;
import android.content.Intent;

import cn.com.milalix.prpen.http.ResponseListener;

class SetAddressResponseListener extends ResponseListener {
  final EditAddressActivity activity;
  final String district;
  final String address;
  final String postcode;
  final String receiver;

  SetAddressResponseListener(EditAddressActivity activity, String district, String address, String postcode,
                             String receiver) {
    this.activity = activity;
    this.district = district;
    this.address = address;
    this.postcode = postcode;
    this.receiver = receiver;
  }

  @Override
  public void onFailure(String msg) {
    activity.dismissProgressView();
    // Failure shows a fixed tip instead of the server's message.
    activity.showTip("设置地址失败");
  }

  @Override
  public void onSuccess(Object o, String msg) {
    activity.dismissProgressView();
    activity.showTip("设置地址成功");
    Intent intent = new Intent();
    // The values are joined with '@' in district, address, postcode, receiver order, for example
    // "D@A@100080@R". A null value is written as the text "null".
    intent.putExtra("address", String.format("%s@%s@%s@%s", district, address, postcode,
        receiver));
    // RESULT_OK together with this extra lets whatever called start read the new address when the
    // result comes back.
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
