/*
 * Chooses the first screen at launch: the guide on first run, the splash screen with saved
 * credentials, or the login screen. It first registers the application context and starts the
 * services.
 */
package cn.com.milalix.prpen;

import android.os.Bundle;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.BaseActivity;
import cn.com.milalix.prpen.service.ServiceStarter;
import cn.com.milalix.prpen.ui.activitys.GuideActivity;
import cn.com.milalix.prpen.ui.activitys.SplashActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.util.PrefsCache;

public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything reads AppState.getContext, so that later lookups use this context
        // rather than the AppContext fallback.
        AppState.getInstance().setContext(getApplicationContext());
        ServiceStarter.start(getApplicationContext());
        //首次启动 显示引导页
        final boolean prefs = PrefsCache.getBoolean2(getApplicationContext(), "d",
                true);
        //判断是否第一次加载
        if (prefs) {
            GuideActivity.start(this);
            // Clearing the flag right after showing the guide sends every later launch into the
            // credentials branch.
            PrefsCache.putBoolean2(getApplicationContext(), "d", false);
        } else {
            // A null result means no username is stored. An empty password can still come back as
            // "".
            String[] creds = AccountManager.getInstance().loadCredentials(getApplicationContext());
            if (creds != null) {
                SplashActivity.start(this, creds[0], creds[1]);
            } else {
                LoginActivity.start(this);
            }
        }
    }
}
