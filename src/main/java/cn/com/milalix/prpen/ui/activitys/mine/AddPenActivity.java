/*
 * Shows one step of the pen-configuration flow as a single fragment. The intent action picks the
 * fragment class and the screen title, and the Bundle stored under the "bundle" extra becomes that
 * fragment's arguments. Callers launch it through start, which always stores a Bundle under that
 * key. onCreate builds the fragment through createFragment and adds it to R.id.container only on a
 * fresh start, so after recreation the restored fragment stays in place.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.AddPenIntroFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.ConnectFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.SettingWifiFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.SuccessFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.WifiGuideFragment;

/**
 * 配置点读笔
 */
public class AddPenActivity extends AppBarActivity {

    /**
     * 启动点读笔配置界面
     */
    public static Activity start(Activity activity, String action) {
        // Delegates with a null bundle, which the three-argument start replaces with an empty one.
        return start(activity, action, null);
    }

    public static Activity start(Activity activity, String action, Bundle bundle) {
        Intent intent = new Intent(activity, AddPenActivity.class);
        intent.setAction(action);
        // Replacing null with an empty Bundle means a fragment built from an intent made here
        // always receives non-null arguments.
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
        // Returns the calling activity, not the one being started.
        return activity;
    }

    private BaseFragment createFragment(final String action) {
        // A null or unknown action keeps this plain BaseFragment and leaves the title unchanged.
        BaseFragment fragment = new BaseFragment();

        if ("action_show_config_tip".equals(action)) {
            setTitle("配置点读笔");
            fragment = new WifiGuideFragment();
        } else if ("action_connect_wifi".equals(action)) {
            setTitle("连接路由器");
            fragment = new ConnectFragment();
        }  else if ("action_setting_wifi".equals(action)) {
            setTitle("连接Wi-Fi");
            fragment = new SettingWifiFragment();
        } else if ("action_connect_success".equals(action)) {
            setTitle("连接成功");
            fragment = new SuccessFragment();
        } else if ("action_connect_failure".equals(action)) {
            setTitle("连接失败");
            // The failure step shows AddPenIntroFragment under a failure title.
            fragment = new AddPenIntroFragment();
        }

        if(getIntent() != null){
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpen);
        Intent intent = getIntent();
        // The screen is filled only when an intent is present and no fragment was restored. The
        // action alone decides which step is shown.
        if (intent != null) {
            BaseFragment fragment = createFragment(intent.getAction());
            // createFragment has already run at this point, so its setTitle call takes effect even
            // when the new fragment is discarded on restore.
            if (savedInstanceState == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.container, fragment);
                transaction.commit();
            }
        }
    }
}
