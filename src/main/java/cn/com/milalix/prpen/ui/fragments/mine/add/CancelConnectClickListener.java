/*
 * Debounced listener that ConnectFragment$$ViewBinder attaches to the failed button; a click calls
 * ConnectFragment.doNextFailure, which stops the broadcast and returns to Wi-Fi setup.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelConnectClickListener extends DebouncingOnClickListener {
  final ConnectFragment$$ViewBinder binder;
  final ConnectFragment fragment;

  CancelConnectClickListener(ConnectFragment$$ViewBinder binder, ConnectFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.doNextFailure();
  }
}
