/*
 * Runs on the UI thread after an upload error: it hides the progress view and shows text mapped
 * from the error type. A null error does nothing.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import io.teldalio.common.http.volley.ErrorUtils;

import io.teldalio.common.http.InvocationError;

class UploadErrorRunnable implements Runnable {
  final UploadProgressListener owner;

  final InvocationError error;

  UploadErrorRunnable(UploadProgressListener owner, InvocationError error) {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public void run() {

    if (error != null) {
      owner.activity.dismissProgressView();
      owner.activity.showTip(ErrorUtils.getErrorDescription(error.getErrorType()));
    }
  }
}
