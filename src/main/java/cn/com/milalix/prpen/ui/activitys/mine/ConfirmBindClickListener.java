/*
 * Click handler that SettingAliasActivity$$ViewBinder puts on the confirm button; the butterknife
 * debouncing base drops rapid repeat clicks before doClick forwards to onConfirmClick.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmBindClickListener extends DebouncingOnClickListener {
  final SettingAliasActivity$$ViewBinder binder;
  final SettingAliasActivity activity;

  ConfirmBindClickListener(SettingAliasActivity$$ViewBinder binder, SettingAliasActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onConfirmClick();
  }
}
