/*
 * Routes a click on the submit control to the activity's onSubmitBtnClicked; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap submits only once.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener extends DebouncingOnClickListener {
    final CreateModifyClassActivity$$ViewBinder binder;
    final CreateModifyClassActivity activity;

    ActionClickListener(CreateModifyClassActivity$$ViewBinder binder, CreateModifyClassActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSubmitBtnClicked();
    }
}
