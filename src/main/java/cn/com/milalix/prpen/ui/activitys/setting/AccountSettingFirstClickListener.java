/*
 * Forwards a debounced tap to AccountSettingActivity.doSetAvatar. ButterKnife's debouncing drops
 * repeated taps that arrive before the first tap has been handled.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingFirstClickListener extends DebouncingOnClickListener {
    /**
     * This is the binder that wired the listener. It is kept next to the target activity.
     */
    final AccountSettingActivity$$ViewBinder binder;
    final AccountSettingActivity activity;

    AccountSettingFirstClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.doSetAvatar();
    }
}
