/*
 * Settings home screen with two entries. The account entry opens AccountSettingActivity and the
 * baby entry opens BabyListActivity.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.os.Bundle;

import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;

public class SettingActivity extends AppBarActivity {

    /**
     * Wired through AccountEntryClickListener by SettingActivity$$ViewBinder, so repeated taps are
     * debounced.
     */
    @OnClick(R.id.setting_parent_account)
    protected void openAccountSettings() {
        startActivity(AccountSettingActivity.class);
    }

    /**
     * Wired through BabyEntryClickListener, so a quick double tap opens the list once.
     */
    @OnClick(R.id.setting_parent_baby)
    protected void openBabyList() {
        startActivity(BabyListActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_setting_layout);
        setTitle(getTitle());
    }

}
