/*
 * Shows the static router Wi-Fi setup layout and nothing else. BindTerminalResponseListener opens
 * it after a pen is bound, and start passes no extras, so the screen holds no per-pen state.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;

/**
 * 配置路由Wi-Fi
 */
public class SettingWifiActivity extends AppBarActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingWifiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_wifi);
        setTitle(getTitle());
    }
}
