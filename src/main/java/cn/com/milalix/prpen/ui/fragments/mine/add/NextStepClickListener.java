/*
 * Debounced listener that SettingWifiFragment$$ViewBinder attaches to the step button; a click
 * calls doNextClick, which checks the SSID and moves on to the connect step.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {
  final SettingWifiFragment$$ViewBinder binder;
  final SettingWifiFragment fragment;

  NextStepClickListener(SettingWifiFragment$$ViewBinder binder, SettingWifiFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.doNextClick();
  }
}
