/*
 * Forwards clicks on the exit text to the fragment's onExitClick. ButterKnife's debouncing base
 * class drops repeated clicks that arrive in quick succession.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener extends DebouncingOnClickListener {
  final LeftDrawerFragment$$ViewBinder binder;
  final LeftDrawerFragment fragment;

  ExitClickListener(LeftDrawerFragment$$ViewBinder binder, LeftDrawerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
      fragment.onExitClick();
  }
}
