/*
 * Lets the user change the password. A reset tap checks that the form has no empty input and that
 * the two new-password entries match. It then shows progress and sends the old and new password
 * through UserManager. ResetPasswordResponseListener later closes the progress view and reports
 * the outcome.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.PasswordInfo;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.widget.FastEditText;

public class ResetPasswordActivity extends AppBarActivity {
    @Bind({R.id.old_pwd}) FastEditText mOldPwd;
    @Bind({R.id.new_pwd}) FastEditText mNewPwd;
    @Bind({R.id.ensure_password}) FastEditText mEnsureNewPassword;
    @Bind({R.id.form}) ViewGroup mForm;

    @OnClick({R.id.btn_reset_pwd})
    protected void submitPasswordReset() {
        // Returns without sending a request when hasEmptyWithAllInput reports an empty input in
        // mForm.
        if (hasEmptyWithAllInput(mForm, null)) {
            return;
        }

        final String oldPwd = getText(mOldPwd);
        final String newPwd = getText(mNewPwd);
        final String ensurePwd = getText(mEnsureNewPassword);
        // The confirmation is compared exactly with String.equals, so any difference in case or
        // spaces counts as a mismatch and no request is sent.
        if (newPwd.equals(ensurePwd)) {
            // Progress is shown before the request because both listener callbacks dismiss it.
            showProgressView();
            PasswordInfo info = new PasswordInfo(oldPwd, newPwd);
            UserManager.doResetPassword(new ResetPasswordResponseListener(this), info);
        } else {
            showTip("新密码两次输入不一致,请重新输入");
        }

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_reset_pwd_layout);
        setTitle(getTitle());
    }
}
