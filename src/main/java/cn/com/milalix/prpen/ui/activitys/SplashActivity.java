/*
 * Shows the splash layout and, on the first onResume, either schedules AutoLoginRunnable one
 * second later or goes straight to login. start passes phone and password extras and finishes the
 * calling activity. doLogin sends a login request, registered under request key 1, whose result
 * goes to LoginResponseListener.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

/** 启动类. */

public class SplashActivity extends InjectActivity {


    Intent intent;


    /**
     * 启动入口
     */
    public static void start(Activity activity, String phone, String pwd) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        activity.startActivity(intent);
        activity.finish();
    }

    final void doLogin(String phone, String pwd) {
        setRequest(1, UserManager.doLoginRequest(new LoginReq(phone, pwd), new LoginResponseListener(this, phone, pwd)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        intent = getIntent();
    }


    /**
     * Makes the scheduling happen once, even though onResume runs again after every pause.
     */
    private boolean started = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            if (intent != null) {
                new Handler().postDelayed(new AutoLoginRunnable(this), 1000L);
            } else {
                LoginActivity.start(this);
                finish();
            }
        }
    }
}
