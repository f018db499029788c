/*
 * Handles the server reply to deleting a baby on the update screen. Both outcomes hide the
 * progress view. On success it also shows a tip, sets result code 1001 and closes the screen.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.http.ResponseListener;

class BabyDeleteResponseListener extends ResponseListener {
  final BabyUpdateActivity activity;

  BabyDeleteResponseListener(BabyUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String msg) {
    activity.dismissProgressView();
    activity.showTip(msg);
  }

  @Override
  public void onSuccess(Object o, String msg) {
    activity.dismissProgressView();
    activity.showTip("删除成功");
    activity.setResult(1001);
    activity.finish();
  }
}
