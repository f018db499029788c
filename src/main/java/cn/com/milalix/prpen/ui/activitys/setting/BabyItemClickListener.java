/*
 * Click handler for one row of the baby list. It records the row's baby as the list screen's
 * selected baby, then opens the update screen for that baby with request code 1.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import cn.com.milalix.prpen.beans.BabyInfo;

class BabyItemClickListener implements View.OnClickListener {
  final BabyListAdapter adapter;
  final BabyInfo baby;

  BabyItemClickListener(BabyListAdapter adapter, BabyInfo baby) {
    this.adapter = adapter;
    this.baby = baby;
  }

  @Override
  public void onClick(View view) {
    adapter.activity.selectedBaby = baby;
    BabyUpdateActivity.startBabyUpdate(adapter.activity, baby, 1);
  }
}
