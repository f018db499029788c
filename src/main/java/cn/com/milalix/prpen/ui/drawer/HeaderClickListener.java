/*
 * Forwards clicks on the header surface to the fragment's onHeaderClick, which has an empty body.
 * ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeaderClickListener extends DebouncingOnClickListener {
  final LeftDrawerFragment$$ViewBinder binder;
  final LeftDrawerFragment fragment;

  HeaderClickListener(LeftDrawerFragment$$ViewBinder binder, LeftDrawerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
      fragment.onHeaderClick();
  }
}
