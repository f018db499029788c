/*
 * Forwards a debounced tap on the baby entry of the settings screen to
 * SettingActivity.openBabyList, which opens the baby list.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BabyEntryClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    BabyEntryClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.openBabyList();
    }
}
