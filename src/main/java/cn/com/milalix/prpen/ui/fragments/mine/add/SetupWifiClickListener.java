/*
 * Plain click listener for WifiGuideFragment's step button; it moves AddPenActivity to the Wi-Fi
 * setup step through the action_setting_wifi action.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;

class SetupWifiClickListener implements View.OnClickListener {
  final WifiGuideFragment fragment;

  SetupWifiClickListener(WifiGuideFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    AddPenActivity.start(fragment.getActivity(), "action_setting_wifi").finish();
  }
}
