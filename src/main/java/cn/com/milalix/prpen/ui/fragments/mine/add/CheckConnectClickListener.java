/*
 * Debounced listener that ConnectFragment$$ViewBinder attaches to the success button; a click
 * calls ConnectFragment.doNextSuccess, which starts the terminal check request.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckConnectClickListener extends DebouncingOnClickListener {
  final ConnectFragment$$ViewBinder binder;
  final ConnectFragment fragment;

  CheckConnectClickListener(ConnectFragment$$ViewBinder binder, ConnectFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.doNextSuccess();
  }
}
