/*
 * Screen for both registration and password reset, with the mode chosen once in onCreate from the
 * intent action. The user fetches a verify code, which starts a 60 second countdown on the fetch
 * button. Submit then checks the form, checks that the two passwords match and, in register mode
 * only, the agreement checkbox. It sends one LoginInfo built from the fields to the register or
 * the reset request. Both requests share one response listener, which reads the mode to pick its
 * success tip and then closes the screen.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.LoginInfo;
import cn.com.milalix.prpen.beans.PhoneInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.widget.FastEditText;

public class RegisterActivity extends AppBarActivity {

    @Bind(R.id.form)
    ViewGroup mForm;
    @Bind(R.id.phone_number)
    FastEditText mPhoneNumber;
    @Bind(R.id.password)
    FastEditText mPassword;
    @Bind(R.id.verify_code)
    FastEditText mVerifyCode;
    @Bind(R.id.fetch_verify_code)
    TextView mFetchVerifyCode;
    @Bind(R.id.ensure_password)
    FastEditText mEnsurePassword;
    @Bind(R.id.agreement)
    CheckBox mAgreement;
    @Bind(R.id.register)
    Button mRegister;
    @Bind(R.id.nick_name)
    FastEditText mNickName;
    @Bind(R.id.bottom_line)
    View mBottomLine;

    /**
     * One listener serves both submit requests. Its onSuccess reads resetPasswordMode, which
     * onCreate must set before any submit.
     */
    ResponseListener responseListener = new RegisterResponseListener(this);
    /**
     * The countdown lasts 60000 ms with a tick every 1000 ms. It is started by
     * FetchVerifyCodeResponseListener after a successful fetch and cancelled in onDestroy.
     */
    CountDownTimer verifyCodeTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);
    /**
     * This stays false unless the intent action equals the string set by startResetPassword.
     */
    boolean resetPasswordMode;
    /**
     * This is the second argument to hasEmptyWithAllInput. It is null in register mode and holds
     * only the hidden nickname field in reset mode.
     */
    private View[] optionalViews;


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * The action string here must match the literal compared in onCreate, or the screen opens in
     * register mode.
     */
    public static void startResetPassword(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.setAction("reset_password");
        activity.startActivity(intent);
    }

    @OnClick(R.id.fetch_verify_code)
    protected void onFetchVerifyCodeClick() {
        // Only an empty phone field is rejected before the request. The progress view is hidden
        // again by FetchVerifyCodeResponseListener.
        String text = getText(mPhoneNumber);
        if (!TextUtils.isEmpty(text)) {
            showProgressView();
            UserManager.fetchVerifyCode(new FetchVerifyCodeResponseListener(this), new PhoneInfo(text));
        } else {
            showTip("手机号不能为空");
        }
    }

    /**
     * A fresh LoginInfo is built from the current field text for each submit. In reset mode the
     * nickname comes from a hidden field.
     */
    private LoginInfo buildLoginInfo() {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setName(getText(mNickName));
        loginInfo.setPassword(getText(mPassword));
        loginInfo.setPhone(getText(mPhoneNumber));
        loginInfo.setVericode(getText(mVerifyCode));
        return loginInfo;
    }

    @OnClick(R.id.register)
    protected void onSubmitClick() {
        // The checks run in a fixed order: empty inputs, then password match, then mode. In
        // register mode the agreement checkbox is checked last.
        if (!hasEmptyWithAllInput(mForm, optionalViews)) {
            // String equality is used, so the match is case sensitive. For example "abc" and "ABC"
            // clear both fields and show the password error.
            if (getText(mPassword).equals(getText(mEnsurePassword))) {
                if (resetPasswordMode) {
                    showProgressView();
                    UserManager.doForgetPassword(responseListener, buildLoginInfo());
                } else {
                    // The agreement is checked only in register mode, because onCreate hides the
                    // checkbox in reset mode.
                    if (mAgreement.isChecked()) {
                        showProgressView();
                        UserManager.doRegisterRequest(responseListener, buildLoginInfo());
                    } else {
                        showTip(getString(R.string.error_agreement));
                    }
                }
            } else {
                clearEditText(mPassword, mEnsurePassword);
                showTip(getString(R.string.error_password));
            }
        }
    }

    @OnClick(R.id.user_agreement)
    protected void onAgreementClick() {
        AgreementActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle(getTitle());
        // getAction may return null. Calling equals on the literal turns a null action into false,
        // so the screen stays in register mode.
        String action = getIntent() != null ? getIntent().getAction() : "";
        resetPasswordMode = "reset_password".equals(action);
        if (resetPasswordMode) {
            mNickName.setVisibility(View.GONE);
            mAgreement.setVisibility(View.GONE);
            mBottomLine.setVisibility(View.GONE);
            mRegister.setText(R.string.ok);
            // The nickname is hidden and marked optional together, so the empty check does not
            // block reset on a field the user cannot see.
            optionalViews = new View[]{mNickName};
            setTitle(R.string.desc_reset_password);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity is torn down, so a pending tick or finish
        // does not write to mFetchVerifyCode afterwards.
        verifyCodeTimer.cancel();
        super.onDestroy();
    }
}
