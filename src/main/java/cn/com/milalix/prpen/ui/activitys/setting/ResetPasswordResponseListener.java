/*
 * Reports the password reset result. Both outcomes close the progress view. Success shows a fixed
 * tip and failure shows the server message. The screen stays open either way.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.http.ResponseListener;

class ResetPasswordResponseListener extends ResponseListener {
    final ResetPasswordActivity activity;

    ResetPasswordResponseListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override public void onSuccess(Object o, String msg) {
        activity.dismissProgressView();
        activity.showTip("密码重置成功");
    }
}
