/*
 * Records MP3 audio through an AudioRecorder into a timestamped file under prpen/record on
 * external storage, with a Chronometer showing elapsed time and a progress bar capped at ten
 * minutes. The start view toggles recording, reset stops and deletes the current file, and save
 * stops and opens UploadRecordActivity with the file path, current progress and record type. The
 * handlers share the recording flag and the recorder's output file. onStop stops any recording in
 * progress.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.record.ext.AudioRecorder;
import cn.com.milalix.prpen.util.LogUtils2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * @description 使用Android mp3 编码实现的录音效果
 */
public class Mp3RecordActivity extends AppBarActivity {

    @Bind(R.id.chrt_timer)
    Chronometer mTimer;
    @Bind(R.id.pb_record)
    ProgressBar mProgress;
    @Bind(R.id.tv_start_record)
    TextView mStart;

    /**
     * Taken from the intent extra, defaulting to 0, and passed on to the upload screen.
     */
    private int recordType;
    private AudioRecorder recorder;
    private boolean recording = false;
    private File recordFile;

    /**
     * Resumes the timer from what it already shows rather than from zero: for the text 01:05 the
     * loop gives 0*60+0=0, then 0*60+1=1, then 1*60+5=65 seconds, so the base is set 65000 ms
     * before now.
     */
    private void startTimer() {
        if (mTimer != null) {
            String timeStr = mTimer.getText().toString();
            String[] array = timeStr.split(":");
            // 按 [时:]分:秒 累计已录制的秒数
            long longAge = 0;
            for (String part : array) {
                longAge = longAge * 60 + Long.parseLong(part);
            }
            longAge *= 1000;
            mTimer.setBase(SystemClock.elapsedRealtime() - longAge);
            mTimer.start();
        }
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    /**
     * The timer is reset before stopping so the display returns to zero; the file is deleted only
     * after stop.
     */
    private void resetRecording() {
        resetTimer();
        stopRecording();
        // recordFile is taken from the recorder, so this deletes the current recording.
        recordFile = recorder.getOutputFile();
        if (recordFile != null && recordFile.exists()) {
            recordFile.delete();
        }
    }

    private void resetTimer() {
        stopTimer();
        mTimer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * If start throws IOException the flag stays false, so the next click tries again.
     */
    private void toggleRecording() {
        if (!recording) {
            try {
                recorder.setOutputFile(createRecordFile());
                recorder.start();
                recording = true;
                startTimer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            stopRecording();
        }
    }

    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
                mStart.setText("开始录制");
                recording = false;
                stopTimer();
                LogUtils2.logDebug("Recorder", "==> stop record");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when external storage is not mounted or the folder cannot be created; file
     * names have one-second resolution.
     */
    private File createRecordFile() {
        File recordFile = null;
        String state = Environment.getExternalStorageState();
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            File baseDir = new File(Environment.getExternalStorageDirectory(), "prpen/record");
            if (!baseDir.exists() && !baseDir.mkdirs()) {
                Log.d("prpen", "failed to create directory");
            } else {
                String timestamp = new SimpleDateFormat("yyyy-MM-dd_HHmmss").format(new Date());
                recordFile = new File(baseDir.getPath()
                    + File.separator + "prpen_" + timestamp + ".mp3");
            }
        }
        return recordFile;
    }

    /**
     * Stops any recording before reading the output file; request code 1 is passed to the upload
     * screen.
     */
    @OnClick(R.id.tv_save_record)
    protected void doSaveClick() {
        stopRecording();
        if (recorder != null) {
            recordFile = recorder.getOutputFile();
            if (recordFile != null && recordFile.exists()) {
                UploadRecordActivity.start(this, recordFile.getAbsolutePath(), mProgress.getProgress(), recordType, 1);
            } else {
                showTip("您尚未录音!");
            }
        }
    }

    @OnClick(R.id.tv_reset_record)
    protected void doResetClick() {
        resetRecording();
    }

    @OnClick(R.id.tv_start_record)
    protected void doStartClick() {
        toggleRecording();
    }

    @Override
    protected void doRightClick() {
        super.doRightClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mod_activity_record);
        setTitle(getTitle());
        recorder = new AudioRecorder();
        Intent intent = getIntent();
        if (intent != null) {
            recordType = intent.getIntExtra("extra_record_type", 0);
        }

        // The maximum is ten minutes in milliseconds, 600000.
        mProgress.setMax((int) TimeUnit.MINUTES.toMillis(10));

        RecordProgressTickListener recordProgressTickListener
            = new RecordProgressTickListener(this);
        mTimer.setOnChronometerTickListener(recordProgressTickListener);
    }

    /**
     * Stops recording once the activity is no longer visible; the recorded file is kept.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopRecording();
    }
}
