/*
 * Debounced click handler that calls openWifiSettings on the given ConfigTipFragment; a click
 * right after another is dropped.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
  final ConfigTipFragment$$ViewBinder binder;
  final ConfigTipFragment fragment;

  NextClickListener(ConfigTipFragment$$ViewBinder binder, ConfigTipFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.openWifiSettings();
  }
}
