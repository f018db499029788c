/*
 * Click handler that calls the activity's changeAvatar, the same action as ConfirmClickListener;
 * ButterKnife's DebouncingOnClickListener ignores quick repeat taps.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
    final CreateModifyClassActivity$$ViewBinder binder;
    final CreateModifyClassActivity activity;

    SaveClickListener(CreateModifyClassActivity$$ViewBinder binder, CreateModifyClassActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.changeAvatar();
    }
}
