/*
 * Dialog button handler that confirms removal on the update screen. It calls deleteBaby whichever
 * button index is passed.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.DialogInterface;

class BabyUpdateConfirmListener implements DialogInterface.OnClickListener {
  final BabyUpdateActivity activity;

  BabyUpdateConfirmListener(BabyUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.deleteBaby();
  }
}
