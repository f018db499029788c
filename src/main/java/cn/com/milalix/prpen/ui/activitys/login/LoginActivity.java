/*
 * Login screen. onCreate prefills the phone and password saved by the last successful login and
 * shows the avatar stored for that phone. The login button checks the form, then sends a request
 * whose LoginResponseListener saves the account and opens the main screen. The other buttons open
 * registration, the reset password flow or the main screen without logging in.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.util.PhoneUtils;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.milalix.prpen.widget.KwaiImageView;

public class LoginActivity extends InjectActivity {

    @Bind(R.id.form)
    ViewGroup mForm;
    @Bind(R.id.phone_number)
    FastEditText mPhoneNumber;
    @Bind(R.id.password)
    FastEditText mPassword;
    @Bind(R.id.portrait)
    KwaiImageView mPortrait;

    /**
     * The caller is finished, so pressing back from the login screen does not return to it.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    /**
     * The progress view shown here is hidden by LoginResponseListener on both success and failure.
     * The phone and password go to the listener so it can save them after a success.
     */
    private void login(String phone, String password) {
        showProgressView();
        UserManager.doLoginRequest(new LoginReq(phone, password), new LoginResponseListener(this, phone, password));
    }

    @OnClick(R.id.login)
    protected void onLoginClick() {
        // When hasEmptyWithAllInput returns true, this method does nothing further and shows no
        // tip of its own.
        if (!hasEmptyWithAllInput(mForm, null)) {
            // The phone format is checked before any request is made. A bad number only shows a
            // tip and keeps the entered text.
            if (PhoneUtils.isPhoneNumber(getText(mPhoneNumber))) {
                login(getText(mPhoneNumber), getText(mPassword));
            } else {
                showTip(getString(R.string.error_phone_format));
            }
        }
    }

    @OnClick(R.id.open_register)
    protected void onRegisterClick() {
        RegisterActivity.start(this);
    }

    @OnClick(R.id.ignore)
    protected void onIgnoreClick() {
        MainActivity.start(this);
    }

    @OnClick(R.id.forgot_password)
    protected void onForgotPasswordClick() {
        // Forgot password reuses RegisterActivity through startResetPassword, which opens it in
        // reset mode.
        RegisterActivity.startResetPassword(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(getTitle());
        // A null result skips all prefill. Otherwise index 0 is the phone and index 1 the
        // password, in the order LoginResponseListener.saveCredentials writes them.
        String[] credentials = AccountManager.getInstance().loadCredentials(getApplicationContext());
        if (credentials != null) {
            mPhoneNumber.setText(credentials[0]);
            mPassword.setText(credentials[1]);
            // The avatar URL is stored per phone number by LoginResponseListener, and the image
            // loads only when a non-empty URL is found.
            String url = AccountManager.getInstance().getPref(this, credentials[0]);
            if (!TextUtils.isEmpty(url)) {
                mPortrait.loadImage(url, ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            }
            // Focus moves to the first field the saved credentials left empty. The phone field is
            // checked first.
            if (TextUtils.isEmpty(mPhoneNumber.getText())) {
                mPhoneNumber.requestFocus();
            } else if (TextUtils.isEmpty(mPassword.getText())) {
                mPassword.requestFocus();
            }
        }
    }
}
