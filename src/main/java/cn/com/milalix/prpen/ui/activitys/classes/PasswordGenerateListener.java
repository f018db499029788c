/*
 * Handles the reply to a generate-password request. Success and failure both dismiss the progress
 * view and show a tip, and on success PasswordUpdateRunnable stores the new password and
 * re-renders the screen.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.http.ResponseListener;

class PasswordGenerateListener extends ResponseListener<String> {

  final ClassesDetailActivity activity;

  PasswordGenerateListener(ClassesDetailActivity activity) {
    this.activity = activity;
  }

  public void onPasswordGenerated(String password, String error) {
    activity.dismissProgressView();
    activity.showTip("密码生成成功");
    // runOnUiThread runs the task at once on the main thread and queues it otherwise, so the view
    // updates in bindClassInfo happen on the main thread.
    activity.runOnUiThread(new PasswordUpdateRunnable(this, password));
  }

  @Override
  public void onFailure(String error) {
    activity.dismissProgressView();
    activity.showTip("密码生成失败");
  }

  @Override
  public void onSuccess(String data, String error) {
    onPasswordGenerated(data, error);
  }
}
