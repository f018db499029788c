/*
 * Handles the register or reset reply for RegisterActivity. Failure hides progress and shows the
 * error. Success shows a tip chosen by resetPasswordMode and finishes the screen.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.http.ResponseListener;

class RegisterResponseListener extends ResponseListener {
    final RegisterActivity activity;

    RegisterResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorMsg) {
        activity.dismissProgressView();
        activity.showTip(errorMsg);
    }

    @Override
    public void onSuccess(Object result, String message) {
        activity.dismissProgressView();
        if (activity.resetPasswordMode) {
            activity.showTip(activity.getString(R.string.desc_pwd_reset_success));
        }else {
            activity.showTip(activity.getString(R.string.desc_register_success));
        }
        // The screen closes only after a success. LoginActivity is not finished when registration
        // opens, so it is shown again.
        activity.finish();
    }
}
