/*
 * Gates a click on login state. When AccountManager reports a logged-in user, the subclass's
 * onAuthorizedClick runs; otherwise a fixed toast is shown on the clicked view's context and the
 * subclass is not called.
 */
package cn.com.milalix.prpen.click;

import android.content.Context;
import android.view.View;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.util.ToastUtils;

/**
 * 需要登录用户才可以点击处理事件
 *<br/>
 */
public abstract class LoginRequiredClickListener implements View.OnClickListener {

    /**
     * 已经登录的用户进入点击处理
     */
    public abstract void onAuthorizedClick(View v);

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        boolean loggedIn = AccountManager.getInstance().isLoggedIn();
        if (loggedIn) {
            onAuthorizedClick(v);
        } else if(context != null) {
            ToastUtils.showToast(context, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u5c1a\u672a\u767b\u5f55\uff01");
        }
    }

}
