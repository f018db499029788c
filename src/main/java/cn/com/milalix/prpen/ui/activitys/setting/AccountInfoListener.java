/*
 * Receives the account-info request result for AccountSettingActivity. Both outcomes first close
 * the progress view. On success the returned user is shown, and on failure the server message is
 * shown as a tip.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class AccountInfoListener extends ResponseListener {
    final AccountSettingActivity activity;

    AccountInfoListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    public void handleUserInfo(UserInfo userInfo, String msg) {
        activity.dismissProgressView();
        activity.showUserInfo(userInfo);
    }

    @Override public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override public void onSuccess(Object o, String msg) {
        // The payload must be a UserInfo, or the cast throws.
        handleUserInfo((UserInfo)o, msg);
    }
}
