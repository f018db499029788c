/*
 * Handles the result of the logout request. On failure it shows the server's message. On success
 * it opens the login screen and clears the local session. Both paths dismiss the progress view
 * that logout showed.
 */
package cn.com.milalix.prpen.ui.drawer;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.service.push.PushAgentHelper;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

class LogoutListener extends ResponseListener {
    final LeftDrawerFragment fragment;

    LogoutListener(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.dismissProgressView();
        fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object obj, String msg) {
        fragment.dismissProgressView();
        fragment.showTip("退出登录成功");
        LoginActivity.start(fragment.getActivity());
        AccountManager.getInstance().logout();
        // The push alias is taken from the first stored credential, so this step must run before
        // clearCredentials erases the credentials.
        PushAgentHelper.removeAlias2(
                fragment.getContext(),
                AccountManager.getInstance().loadCredentials(fragment.getContext())[0]);
        AccountManager.getInstance().clearCredentials(fragment.getContext());
    }
}
