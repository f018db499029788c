/*
 * Counts down on the fetch verify code button. Each tick keeps the button disabled and shows the
 * whole seconds left, and onFinish enables it again with its fetch label.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.os.CountDownTimer;

class VerifyCodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    VerifyCodeCountDownTimer(RegisterActivity activity, long millisInFuture,
                             long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.mFetchVerifyCode.setEnabled(true);
        activity.mFetchVerifyCode.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.mFetchVerifyCode.setEnabled(false);
        // Integer division drops the fraction, so 45300 ms left shows 45. The button is disabled
        // on every tick, and only onFinish enables it again.
        activity.mFetchVerifyCode.setText((millisUntilFinished / 1000) + "秒后可重发");
    }
}
