package cn.com.milalix.prpen.ui.activitys.record;

import android.os.SystemClock;
import android.widget.Chronometer;

import cn.com.milalix.prpen.util.LogUtils2;

/**
 * Advances the record progress bar in whole seconds and changes state when it reaches its max.
 */
class RecordTimerTickListener implements Chronometer.OnChronometerTickListener {
    final RecordActivity activity;
    RecordTimerTickListener(RecordActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Integer division truncates, so a base set 4,500 ms ago gives 4.
        long time = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000L;
        // Second 0 leaves the bar untouched; a tick past the max fills it to the max.
        if (time > 0L && time <= activity.mProgress.getMax()) {
            LogUtils2.logDebug(this, "progressing value:" + activity.mProgress.getMax() + " current:" + time);
            activity.mProgress.setProgress((int) (time));
        }
        // The first tick that lands on or past the max triggers state 2.
        if (time > 0L && time >= activity.mProgress.getMax()) {
            activity.mProgress.setProgress(activity.mProgress.getMax());
            activity.stopRecording(2);
        }
    }
}
