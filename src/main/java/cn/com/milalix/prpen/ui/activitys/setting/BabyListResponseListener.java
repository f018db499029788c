/*
 * Receives the server reply for the baby list. Both outcomes first hide the progress view. On
 * success it replaces the screen's list with the returned one and refreshes the view. On failure
 * it shows the server's message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class BabyListResponseListener extends ResponseListener {
  final BabyListActivity activity;

  BabyListResponseListener(BabyListActivity activity) {
    this.activity = activity;
  }

  public void handleBabyList(List<BabyInfo> babys, String msg) {
    activity.dismissProgressView();
    activity.babys = babys;
    activity.refreshBabyList();
  }

  @Override
  public void onFailure(String msg) {
    activity.dismissProgressView();
    activity.showTip(msg);
  }

  @Override
  public void onSuccess(Object o, String msg) {
    handleBabyList((List<BabyInfo>) o, msg);
  }
}
