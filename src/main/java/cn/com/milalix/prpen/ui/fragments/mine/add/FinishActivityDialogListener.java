/*
 * Negative-button handler for SettingWifiFragment's not-connected dialog; it closes the host
 * activity instead of opening Wi-Fi settings.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.content.DialogInterface;

class FinishActivityDialogListener implements DialogInterface.OnClickListener {
  final SettingWifiFragment fragment;

  FinishActivityDialogListener(SettingWifiFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    fragment.getActivity().finish();
  }
}
