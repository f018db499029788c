/*
 * Wires RegisterActivity to its layout. It first lets the AppBarActivity binder handle the
 * inherited views, then finds and casts the form fields, buttons and bottom line. It attaches
 * debounced listeners that forward fetch verify code, submit and agreement taps to the activity.
 * Every lookup is required, so both layouts, register and reset, must contain every id even when
 * onCreate hides some of them. unbind clears the parent's fields first and then these fields.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The parent binding runs first, so the inherited app bar views are set before this activity's
    // own views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.form, "field 'mForm'");
    target.mForm = finder.castView(view, R.id.form, "field 'mForm'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phone_number, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'mVerifyCode'");
    target.mVerifyCode = finder.castView(view, R.id.verify_code, "field 'mVerifyCode'");
    // The fetch code view is both stored in mFetchVerifyCode and given a listener. The timer
    // changes its text and enabled state through that field.
    view = finder.findRequiredView(source, R.id.fetch_verify_code, "field 'mFetchVerifyCode' and method 'doFetchVerifyCode'");
    target.mFetchVerifyCode = finder.castView(view, R.id.fetch_verify_code, "field 'mFetchVerifyCode'");
    view.setOnClickListener(new FetchVerifyCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ensure_password, "field 'mEnsurePassword'");
    target.mEnsurePassword = finder.castView(view, R.id.ensure_password, "field 'mEnsurePassword'");
    view = finder.findRequiredView(source, R.id.agreement, "field 'mAgreement'");
    target.mAgreement = finder.castView(view, R.id.agreement, "field 'mAgreement'");
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister' and method 'doRegister'");
    // mRegister is kept so onCreate can relabel it in reset mode. It also receives the submit
    // listener.
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.nick_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nick_name, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    // The bottom line is stored as a plain View, so no cast is needed.
    target.mBottomLine = view;
    // The user agreement link gets only a listener. No field holds it.
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'userAgreement'");
    view.setOnClickListener(new AgreementClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // The parent's references are cleared before this class clears its own ten fields. The
    // listeners stay attached to their views.
    super.unbind(target);

    target.mForm = null;
    target.mPhoneNumber = null;
    target.mPassword = null;
    target.mVerifyCode = null;
    target.mFetchVerifyCode = null;
    target.mEnsurePassword = null;
    target.mAgreement = null;
    target.mRegister = null;
    target.mNickName = null;
    target.mBottomLine = null;
  }
}
