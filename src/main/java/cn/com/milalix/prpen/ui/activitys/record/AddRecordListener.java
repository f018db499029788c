/*
 * Receives the server reply to adding a record and takes UploadRecordActivity to its end state. On
 * success it hides progress, shows a tip, reports RESULT_OK, sets app state flag 2 and finishes.
 * On failure it hides progress and shows the message.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.app.Activity;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class AddRecordListener extends ResponseListener {
  final UploadRecordActivity activity;

  AddRecordListener(UploadRecordActivity activity) {
    this.activity = activity;
  }

  public void onAddSuccess(RecordInfo record, String description) {

    activity.dismissProgressView();

    activity.showTip("添加录音成功!");

    // This is set before finish() so the calling activity receives RESULT_OK.
    activity.setResult(Activity.RESULT_OK);

    AppState.getInstance().setState(2, true);

    activity.finish();

  }

  @Override
  public void onFailure(String message) {

    activity.dismissProgressView();

    activity.showTip(message);
  }

  @Override
  public void onSuccess(Object payload, String description) {
    onAddSuccess((RecordInfo) payload, description);
  }
}
