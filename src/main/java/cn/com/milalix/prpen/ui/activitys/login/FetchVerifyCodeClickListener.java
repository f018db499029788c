/*
 * Sends a debounced tap on the fetch verify code button to
 * RegisterActivity.onFetchVerifyCodeClick, which checks the phone field before it makes any
 * request.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FetchVerifyCodeClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  FetchVerifyCodeClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Taps that arrive while the countdown runs do not reach here, because the timer disables the
    // view.
    activity.onFetchVerifyCodeClick();
  }
}
