/*
 * Wires LoginActivity to its layout. It finds each required view in the source, casts four of them
 * into the activity's view fields and gives four buttons debounced listeners. Each listener calls
 * exactly one click handler on the activity. bind must run after the layout is set, because every
 * lookup is required, and unbind later drops the field references.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the text argument names
    // the field in that error. A layout without any of these ids therefore fails at bind time, not
    // on first use.
    view = finder.findRequiredView(source, R.id.form, "field 'mForm'");
    // castView converts to the field's declared type, so the view behind R.id.form must be a
    // ViewGroup.
    target.mForm = finder.castView(view, R.id.form, "field 'mForm'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phone_number, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    // The login button is only given a listener and is not stored in a field.
    view = finder.findRequiredView(source, R.id.login, "method 'doLogin'");
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.open_register, "method 'doRegister'");
    view.setOnClickListener(new OpenRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ignore, "method 'doIgnore'");
    view.setOnClickListener(new OpenMainClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forgot_password, "method 'doForgetPassword'");
    view.setOnClickListener(new ForgotPasswordClickListener(this, target));
  }

  /**
   * Only the four view fields are set to null. The click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mForm = null;
    target.mPhoneNumber = null;
    target.mPassword = null;
    target.mPortrait = null;
  }
}
