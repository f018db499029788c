/*
 * Forwards a debounced tap on the account entry of the settings screen to
 * SettingActivity.openAccountSettings, which opens the account settings screen.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountEntryClickListener extends DebouncingOnClickListener {
    /**
     * This is the binder that wired the listener. It is stored next to the target activity.
     */
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    AccountEntryClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.openAccountSettings();
    }
}
