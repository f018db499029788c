/*
 * Forwards a debounced tap to EditNameActivity.onEditOkClick. Repeated taps that arrive before the
 * first is handled are ignored by the base class.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNameClickListener extends DebouncingOnClickListener {
    final EditNameActivity$$ViewBinder binder;
    final EditNameActivity activity;

    EditNameClickListener(EditNameActivity$$ViewBinder binder, EditNameActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onEditOkClick();
    }
}
