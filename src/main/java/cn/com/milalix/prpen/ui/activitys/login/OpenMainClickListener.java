/*
 * Sends a debounced tap on the skip button to LoginActivity.onIgnoreClick, which opens the main
 * screen without logging in.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenMainClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  OpenMainClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onIgnoreClick();
  }
}
