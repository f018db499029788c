/*
 * Starts recording off the UI thread. doInBackground prepares and starts the activity's recorder,
 * then posts RecordStartedUiUpdater to refresh the controls. If preparation fails, it releases the
 * recorder and returns false, and onPostExecute then resets the record state.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.os.AsyncTask;

import cn.com.milalix.prpen.util.LogUtils2;

class StartRecordTask extends AsyncTask<Void, Void, Boolean> {
    final RecordActivity activity;
    StartRecordTask(RecordActivity target) {
        this.activity = target;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (activity.prepareRecorder()) {
            LogUtils2.logDebug("Recorder", "==> start record");
            activity.recorder.start();
            // Set only after start() returns, so a throwing start leaves recording false.
            activity.recording = true;
            // Widgets must be changed on the main thread, so the update is posted rather than run
            // here.
            activity.runOnUiThread(new RecordStartedUiUpdater(this));
            return true;
        }
        activity.releaseRecorder();
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if(!aBoolean){
            activity.resetRecord();
        }
        LogUtils2.logDebug("Recorder", "==> start result" + aBoolean);
    }
}
