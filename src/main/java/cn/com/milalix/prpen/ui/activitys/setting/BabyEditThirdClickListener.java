/*
 * Forwards a debounced tap to BabyEditActivity.onNicknameClick. Repeated taps that arrive before
 * the first is handled are ignored by the base class.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BabyEditThirdClickListener extends DebouncingOnClickListener {
    final BabyEditActivity$$ViewBinder binder;
    final BabyEditActivity activity;

    BabyEditThirdClickListener(BabyEditActivity$$ViewBinder binder, BabyEditActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onNicknameClick();
    }
}
