/*
 * On each chronometer tick, sets AuditionActivity's progress bar to the time elapsed since the
 * chronometer base.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.os.SystemClock;
import android.widget.Chronometer;

class AuditionTickListener implements Chronometer.OnChronometerTickListener {
  final AuditionActivity activity;

  AuditionTickListener(AuditionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChronometerTick(Chronometer chronometer) {

    // The value is in milliseconds, not seconds, because nothing here divides by 1000.
    long seconds = SystemClock.elapsedRealtime() - chronometer.getBase();

    activity.mProgress.setProgress((int) seconds);

  }
}
