/*
 * Handles the reply to a verify code request by hiding the progress view in both outcomes, then
 * showing a tip.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import cn.com.milalix.prpen.http.ResponseListener;

class FetchVerifyCodeResponseListener extends ResponseListener {
    final RegisterActivity activity;

    FetchVerifyCodeResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error) {
        activity.dismissProgressView();
        activity.showTip(error);
    }

    @Override
    public void onSuccess(Object result, String message) {
        activity.dismissProgressView();
        activity.showTip("验证码获取成功");
        // The countdown starts only after a success, so a failed request leaves the fetch button
        // enabled for another try.
        activity.verifyCodeTimer.start();
    }
}
