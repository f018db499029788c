/*
 * The same gate for list items. Logged-in users reach onAuthorizedItemClick, which receives only
 * the position; everyone else sees the un_login string as a toast.
 */
package cn.com.milalix.prpen.click;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.util.ToastUtils;

/**
 * 需要登录用户才可以点击处理事件
 * <br/>
 */
public abstract class LoginRequiredItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 已经登录的用户进入点击处理
     */
    public abstract void onAuthorizedItemClick(int position);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Context context = view.getContext();
        boolean loggedIn = AccountManager.getInstance().isLoggedIn();
        if (loggedIn) {
            // parent, view and id are not passed on, so the subclass has to work from position
            // alone.
            onAuthorizedItemClick(position);
        } else if(context != null) {
            ToastUtils.showToast(context, context.getString(R.string.un_login));
        }
    }

}
