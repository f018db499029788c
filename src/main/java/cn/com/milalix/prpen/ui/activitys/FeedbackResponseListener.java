/*
 * Handles the feedback submission result. On failure it toasts the server message and keeps the
 * screen open for a retry. On success it toasts a fixed confirmation and closes FeedbackActivity.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.util.ToastUtils;

class FeedbackResponseListener extends ResponseListener {
  final FeedbackActivity activity;

  FeedbackResponseListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override public void onFailure(java.lang.String msg) {
    ToastUtils.showToast(activity, msg);
  }

  @Override public void onSuccess(java.lang.Object data,
      java.lang.String msg) {
    ToastUtils.showToast(activity, "提交成功");
    activity.finish();
  }
}
