/*
 * Dialog button handler for the update screen's cancel choice. Its click body is empty, so
 * pressing it runs nothing here.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.DialogInterface;

class BabyUpdateCancelListener implements DialogInterface.OnClickListener {
  final BabyUpdateActivity activity;

  BabyUpdateCancelListener(BabyUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
