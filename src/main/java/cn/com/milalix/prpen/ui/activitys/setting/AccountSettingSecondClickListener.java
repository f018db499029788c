/*
 * Forwards a debounced tap to AccountSettingActivity.doSetNickname. Repeated taps that arrive
 * before the first is handled are dropped by the debouncing base class.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingSecondClickListener extends DebouncingOnClickListener {
    /**
     * This is the binder that wired the listener. It is kept next to the target activity.
     */
    final AccountSettingActivity$$ViewBinder binder;
    final AccountSettingActivity activity;

    AccountSettingSecondClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.doSetNickname();
    }
}
