/*
 * Receives upload events from RecordManager.uploadRecordFile for UploadRecordActivity and moves
 * the results onto the UI thread. A finished response goes to UploadSuccessRunnable and an error
 * goes to UploadErrorRunnable. Progress is only logged, and start is ignored.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import cn.com.milalix.prpen.util.LogUtils2;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

class UploadProgressListener implements ProgressListener {
  final UploadRecordActivity activity;

  UploadProgressListener(UploadRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgress(long progress, long total) {
    LogUtils2.logDebug(this, "---onProgress---" + progress + "---" + total);
  }

  public void onResponse(Response<String> response) {
    activity.runOnUiThread(new UploadSuccessRunnable(this, response));
  }

  @Override
  public void onError(InvocationError error) {
    activity.runOnUiThread(new UploadErrorRunnable(this, error));
  }

  @Override
  public void onFinished(Object o) {
    // This throws ClassCastException here if the finished value is not a Response.
    onResponse((Response<String>) o);
  }

  @Override
  public void onStarted() {

  }
}
