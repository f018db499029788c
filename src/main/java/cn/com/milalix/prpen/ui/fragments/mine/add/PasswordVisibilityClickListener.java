/*
 * Debounced listener for the show-password icon; it passes the clicked view to doShowPassword,
 * which uses that view's selected state to toggle whether the password is visible.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordVisibilityClickListener extends DebouncingOnClickListener {
  final SettingWifiFragment$$ViewBinder binder;
  final SettingWifiFragment fragment;

  PasswordVisibilityClickListener(SettingWifiFragment$$ViewBinder binder, SettingWifiFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.doShowPassword(view);
  }
}
