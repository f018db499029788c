/*
 * Debounced listener that SettingWifiFragment$$ViewBinder attaches to the switch-Wi-Fi text; a
 * click calls doSwitchClick, which opens the system Wi-Fi settings so the user can join another
 * network.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenWifiSettingsClickListener extends DebouncingOnClickListener {
  final SettingWifiFragment$$ViewBinder binder;
  final SettingWifiFragment fragment;

  OpenWifiSettingsClickListener(SettingWifiFragment$$ViewBinder binder, SettingWifiFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.doSwitchClick();
  }
}
