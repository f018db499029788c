/*
 * Forwards a debounced tap on the reset button to ResetPasswordActivity.submitPasswordReset, so a
 * quick double tap does not send two reset requests.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;
    final ResetPasswordActivity activity;

    ResetPasswordClickListener(ResetPasswordActivity$$ViewBinder binder, ResetPasswordActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.submitPasswordReset();
    }
}
