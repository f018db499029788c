/*
 * Binds ResetPasswordActivity's three password fields and its form container with ButterKnife. It
 * also wires the reset button to a debounced listener that calls submitPasswordReset. Each lookup
 * is required, so binding fails with an exception naming the field if an id is missing from the
 * layout. unbind clears the fields again.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the app-bar views are bound before these screen views.
        super.bind(finder, target, source);

        target.mOldPwd = finder.castView(finder.findRequiredView(source, R.id.old_pwd, "field 'mOldPwd'"), R.id.old_pwd, "field 'mOldPwd'");
        target.mNewPwd = finder.castView(finder.findRequiredView(source, R.id.new_pwd, "field 'mNewPwd'"), R.id.new_pwd, "field 'mNewPwd'");
        target.mEnsureNewPassword = finder.castView(finder.findRequiredView(source, R.id.ensure_password, "field 'mEnsureNewPassword'"), R.id.ensure_password, "field 'mEnsureNewPassword'");
        target.mForm = finder.castView(finder.findRequiredView(source, R.id.form, "field 'mForm'"), R.id.form, "field 'mForm'");
        ((View) finder.findRequiredView(source, R.id.btn_reset_pwd, "method 'doResetPassword'")).setOnClickListener(
                new ResetPasswordClickListener(this, target)
        );
    }

    @Override public void unbind(T target) {
        // The base unbind runs first, then this screen's fields are cleared.
        super.unbind(target);

        // Only the fields are cleared. The button keeps its listener, which still references the
        // activity.
        target.mOldPwd = null;
        target.mNewPwd = null;
        target.mEnsureNewPassword = null;
        target.mForm = null;
    }
}
