/*
 * Posted to the UI thread after the recorder starts; starts the activity timer and switches the
 * start control to its selected, pause-labelled state.
 */
package cn.com.milalix.prpen.ui.activitys.record;

class RecordStartedUiUpdater implements Runnable {
    final StartRecordTask task;
    RecordStartedUiUpdater(StartRecordTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.startTimer();
        task.activity.mStart.setSelected(true);
        task.activity.mStart.setText("暂停录制");
    }
}
