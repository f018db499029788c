/*
 * Forwards clicks on the login text to the fragment's onLoginClick. ButterKnife's debouncing base
 * class drops repeated clicks that arrive in quick succession.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LeftDrawerFragment$$ViewBinder binder;
  final LeftDrawerFragment fragment;

  LoginClickListener(LeftDrawerFragment$$ViewBinder binder, LeftDrawerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
      fragment.onLoginClick();
  }
}
