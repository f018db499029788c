/*
 * Drives UploadRecordActivity's progress bar in whole seconds from the chronometer. It stops the
 * timer once the bar reaches its maximum, which onCreate sets to the recording duration.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.os.SystemClock;
import android.widget.Chronometer;

import cn.com.milalix.prpen.util.LogUtils2;

class RecordTickListener implements Chronometer.OnChronometerTickListener {
  final UploadRecordActivity activity;

  RecordTickListener(UploadRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChronometerTick(Chronometer chronometer) {

    long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;

    // Second 0 and anything past the max are skipped; for example, with max 10 the bar updates for
    // seconds 1 to 10 and the timer stops at 10.
    if (seconds > 0 && seconds <= activity.mProgress.getMax()) {
      LogUtils2.logDebug(this, "progressing value:" + activity.mProgress.getMax() + " current:" + seconds);
      activity.mProgress.setProgress((int) seconds);
      if (seconds == activity.mProgress.getMax()) {
        activity.stopTimer();
      }
    }
  }
}
