/*
 * Handles the login reply for LoginActivity. On failure it hides progress and shows the error. On
 * success it casts the result to UserInfo and saves the user, the credentials and the avatar URL
 * keyed by phone, which LoginActivity reads back at its next start. It then reports analytics,
 * opens the main screen and sets the push alias.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.service.analytics.AnalyticsHelper;
import cn.com.milalix.prpen.service.push.PushAgentHelper;
import cn.com.milalix.prpen.ui.MainActivity;

class LoginResponseListener extends ResponseListener {
    final String phone;
    final String password;
    final LoginActivity activity;


    LoginResponseListener(LoginActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    /**
     * The avatar pref is keyed by the phone that was typed in, because LoginActivity.onCreate
     * looks it up with the saved phone.
     */
    public void onLoginSucceeded(UserInfo userInfo, String message) {
        activity.dismissProgressView();
        final AccountManager mgr = AccountManager.getInstance();
        mgr.saveUser(userInfo);
        mgr.saveCredentials(activity.getApplicationContext(), phone, password);
        mgr.savePref(activity.getApplicationContext(), phone, userInfo.getAvatar());
        AnalyticsHelper.onProfileSignIn("phone", phone);
        MainActivity.start(activity);
        // The user id is turned into a string for the alias, so an id of 42 becomes "42".
        PushAgentHelper.setAlias(activity.getApplicationContext(), "" + userInfo.getId());
    }

    @Override
    public void onFailure(String errorMsg) {
        activity.dismissProgressView();
        activity.showTip(errorMsg);
    }

    @Override
    public void onSuccess(Object result, String message) {
        // The cast throws ClassCastException if the request yields anything other than a UserInfo.
        onLoginSucceeded((UserInfo) result, message);
    }
}
