/*
 * Completes the splash-screen auto login. On success it stores the account, opens the main screen
 * and registers a push alias. On failure it sends the user to the login screen. In both cases the
 * splash activity is finished, so it does not remain on the back stack.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.service.analytics.AnalyticsHelper;
import cn.com.milalix.prpen.service.push.PushAgentHelper;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

class LoginResponseListener extends ResponseListener<UserInfo> {
    final SplashActivity activity;
    final String phone;
    final String pwd;

    LoginResponseListener(SplashActivity splashActivity, String str, String str2) {
        this.activity = splashActivity;
        this.phone = str;
        this.pwd = str2;
    }

    /**
     * phone and pwd are the values this listener was built with, not values from the reply. The
     * alias is the user id turned into a string, so 42 becomes "42".
     */
    public void onLoginSuccess(UserInfo userInfo, String str) {
        AccountManager instance = AccountManager.getInstance();
        instance.saveUser(userInfo);
        instance.saveCredentials(this.activity.getApplicationContext(), this.phone, this.pwd);
        instance.savePref(this.activity.getApplicationContext(), this.phone, userInfo.getAvatar());
        AnalyticsHelper.onProfileSignIn("phone", this.phone);
        MainActivity.start(this.activity);
        PushAgentHelper.setAlias(this.activity.getApplicationContext(), userInfo.getId() + "");
        this.activity.finish();
    }

    /**
     * The failure message is not shown. Every failure goes straight to LoginActivity.
     */
    public void onFailure(String str) {
        LoginActivity.start(this.activity);
        this.activity.finish();
    }

    public void onSuccess(UserInfo userInfo, String str) {
        onLoginSuccess(userInfo, str);
    }
}
