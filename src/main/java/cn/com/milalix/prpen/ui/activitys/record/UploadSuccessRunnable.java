/*
 * Runs on the UI thread after the file upload finishes. Code 0 with a non-empty payload starts the
 * second step through upload(), while code 0 with an empty payload does nothing. Any other
 * response shows its description if present and hides the progress view.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.text.TextUtils;

import io.teldalio.common.json.Response;

class UploadSuccessRunnable implements Runnable {
  final UploadProgressListener owner;

  final Response<String> response;

  UploadSuccessRunnable(UploadProgressListener owner, Response<String> response) {
    this.owner = owner;
    this.response = response;
  }

  @Override
  public void run() {
    if (response != null && response.getCode() == 0) { //文件上传成功，添加录音记录

      if (!TextUtils.isEmpty(response.getPayload())) {

        owner.activity.upload(response.getPayload());

      }

    } else {

      if (response != null) {
        owner.activity.showTip(response.getDescription());
      }

      owner.activity.dismissProgressView();
    }
  }
}
