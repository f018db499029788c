/*
 * Handles the reply to an edit request. Both outcomes hide the progress view; failure then shows
 * the message, and success calls onModifySuccess, ignoring the payload.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import cn.com.milalix.prpen.http.ResponseListener;

class EditRecordResponseListener extends ResponseListener {
  final EditRecordActivity activity;

  EditRecordResponseListener(EditRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String message) {
    activity.dismissProgressView();
    activity.showTip(message);
  }

  @Override
  public void onSuccess(Object payload, String description) {
    activity.dismissProgressView();
    activity.onModifySuccess();
  }
}
