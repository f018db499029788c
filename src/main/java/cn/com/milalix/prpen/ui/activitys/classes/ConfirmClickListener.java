/*
 * Click handler that starts the avatar change by calling the activity's changeAvatar, the same
 * action as SaveClickListener; DebouncingOnClickListener filters quick repeat taps.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {

    final CreateModifyClassActivity$$ViewBinder binder;
    final CreateModifyClassActivity activity;

    ConfirmClickListener(CreateModifyClassActivity$$ViewBinder binder, CreateModifyClassActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.changeAvatar();
    }

}
