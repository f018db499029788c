/*
 * Sends a debounced tap on the forgot password link to LoginActivity.onForgotPasswordClick, which
 * opens the register screen in reset password mode.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  ForgotPasswordClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onForgotPasswordClick();
  }
}
