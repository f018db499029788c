/*
 * Drives Mp3RecordActivity's progress bar from a Chronometer, setting it on each tick to the raw
 * milliseconds elapsed since the chronometer's base.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.os.SystemClock;
import android.widget.Chronometer;

class RecordProgressTickListener implements Chronometer.OnChronometerTickListener {
    final Mp3RecordActivity activity;
    RecordProgressTickListener(Mp3RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // For example, a base set 3500 ms ago gives 3500.
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        activity.mProgress.setProgress((int) (time));
    }
}
