/*
 * Positive-button handler for SettingWifiFragment's not-connected dialog; it opens the system
 * Wi-Fi settings screen through startWifiSettings.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.content.DialogInterface;

class OpenWifiDialogListener implements DialogInterface.OnClickListener {
  final SettingWifiFragment fragment;

  OpenWifiDialogListener(SettingWifiFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    fragment.startWifiSettings();
  }
}
