/*
 * Screen that plays back a finished recording and uploads it. start() passes the path, duration in
 * seconds and type, and onCreate builds a RecordPlayer whose callbacks enable play and record the
 * prepared length. Upload happens in two steps: the file is sent first, then UploadSuccessRunnable
 * calls upload() with the returned payload to add the record entry, and AddRecordListener answers
 * that. A chronometer and progress bar track playback, stepped by RecordTickListener.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.record.PlaybackCallback;
import cn.com.milalix.prpen.record.RecordPlayer;
import cn.com.milalix.prpen.util.LogUtils2;
import cn.com.milalix.prpen.widget.FastEditText;

import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

import java.io.File;

/**
 * 录音文件上传
 */
public class UploadRecordActivity extends AppBarActivity implements PlaybackCallback {


    @Bind(R.id.timer)
    Chronometer mTimer;

    @Bind(R.id.progress)
    ProgressBar mProgress;

    @Bind(R.id.duration)
    TextView mDuration;

    @Bind(R.id.name)
    FastEditText mName;

    @Bind(R.id.description)
    FastEditText mDescription;

    @Bind(R.id.share)
    CheckBox mShare;

    @Bind(R.id.upload_play)
    ImageView mPlay;

    /**
     * Created in onCreate only when an intent is present, and released in onDestroy.
     * SeekBarListener also reads it.
     */
    RecordPlayer player;

    private String filePath;

    /**
     * Length in seconds from the intent; it drives the duration label, the progress max and the
     * resume limit.
     */
    private int duration;
    /**
     * Player-reported length in whole seconds, set in onPrepared; it stays 0 until then and
     * becomes the record's duration.
     */
    private int preparedSeconds;

    public int recordType;


    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);

    /**
     * Restarts the chronometer from the time it currently shows. For example, the text 01:05 gives
     * 65 s, so the new base is now minus 65000 ms. If that falls before base, for instance when
     * duration is 30, the chronometer restarts from zero instead.
     */
    private void resumeTimer(long base) {

        String[] parts = mTimer.getText().toString().split(":");
        // The text must have the form mm:ss with numeric parts; parseLong throws otherwise.
        long seconds = Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]);
        long time = SystemClock.elapsedRealtime() - (seconds * 1000);
        if (time >= base) {

            mTimer.setBase(time);

        } else {

            mTimer.setBase(SystemClock.elapsedRealtime());

        }

        mTimer.start();

    }

    /**
     * These intent keys must match the ones onCreate reads, and the result returns to the caller
     * under req.
     */
    public static void start(Activity activity, String fileName, int duration, int type, int req) {

        Intent intent = new Intent(activity, UploadRecordActivity.class);
        intent.putExtra("filePath", fileName);
        intent.putExtra("duration", duration);
        intent.putExtra("extra_record_type", type);
        activity.startActivityForResult(intent, req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.playback_record_fragment);

        setTitle(getTitle());

        // Play stays disabled until onPrepared reports that the player is ready.
        mPlay.setEnabled(false);

        Intent data = getIntent();

        if (data != null) {

            recordType = data.getIntExtra("extra_record_type", 0);

            filePath = data.getStringExtra("filePath");

            player = new RecordPlayer(filePath);

            player.setCallback(this);

            duration = data.getIntExtra("duration", 0);

            showDuration(duration);

            // The max is in seconds, matching the whole seconds that RecordTickListener writes.
            mProgress.setMax(duration);

            mTimer.setOnChronometerTickListener(new RecordTickListener(this));

        }
    }


    /**
     * Formats seconds as mm:ss; for example, 125 gives 02:05. Minutes are not capped, so 3600
     * gives 60:00.
     */
    void showDuration(int duration) {

        int minutes = duration / 60;

        int seconds = duration % 60;

        mDuration.setText(String.format("%02d:%02d", minutes, seconds));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so it does not continue after the screen is gone, and frees the player.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * Second upload step: it builds the record from the form plus the server's file reference and
     * registers the request via setRequest under key 1, with AddRecordListener handling the reply.
     */
    final void upload(String file) {
        RecordInfo info = buildRecordInfo(file);
        setRequest(1, RecordManager.addRecordFile(new AddRecordListener(this), info));
    }


    private RecordInfo buildRecordInfo(String file) {

        RecordInfo info = new RecordInfo();

        info.setType(recordType);

        info.setName(getText(mName));

        info.setBrief(getText(mDescription));

        info.setRecord(file);

        // 1 when sharing is checked, otherwise 0.
        info.setState(mShare.isChecked() ? 1 : 0);

        // Uses the player's own length, not the intent's.
        info.setDuration(preparedSeconds);

        return info;
    }


    final void stopTimer() {

        if (mTimer != null) {

            mTimer.stop();

        }

    }

    /**
     * Stopping and then moving the base to now makes the chronometer show zero.
     */
    private void resetTimer() {

        stopTimer();

        mTimer.setBase(SystemClock.elapsedRealtime());

    }

    @OnClick(R.id.upload_play)
    protected void doPlayClick() {

        if (player != null) {

            // mPlay's selected state marks playing: selected means pause now, unselected means
            // play now.
            if (mPlay.isSelected()) {

                mPlay.setSelected(false);

                player.pause();

                mTimer.stop();

            } else {
                mPlay.setSelected(true);

                player.play();

                // Passing now minus the full duration as the limit keeps any shown time up to the
                // duration when resuming.
                resumeTimer(SystemClock.elapsedRealtime() - (long) duration * 1000);
            }

        }
    }

    @OnClick(R.id.upload_submit)
    protected void doUploadClick() {

        // First upload step: a non-empty name and an existing file are required. The progress view
        // shown here stays up until a later reply handler hides it.
        String name = getText(mName);

        if (TextUtils.isEmpty(name)) {

            showTip("录音名称不能为空");

        } else if (!TextUtils.isEmpty(filePath)) {

            File src = new File(filePath);

            if (src.exists()) {

                showProgressView();

                RecordManager.uploadRecordFile(getApplicationContext(), src, uploadListener);

            } else {

                showTip("未找到录音文件");

            }
        } else {
            showTip("未找到录音文件");
        }
    }

    ProgressListener<Response<String>> uploadListener = new UploadProgressListener(this);

    @Override
    public void onComplete() {

        LogUtils2.logDebug(this, "---onComplete---");

        // Resets the screen after playback ends: playback is paused, the timer returns to zero,
        // and the button and progress bar are cleared.
        player.pause();

        resetTimer();

        mPlay.setSelected(false);

        mProgress.setProgress(0);

    }

    @Override
    public void onPrepared(int duration) {

        LogUtils2.logDebug(this, "---onPrepared---");

        mPlay.setEnabled(true);

        // For example, 65400 ms becomes 65.
        preparedSeconds = duration / 1000;


    }

    @Override
    public void onProgress(String progress) {

        LogUtils2.logDebug(this, "---onProgress---" + progress);

    }

    @Override
    public void onError(String error) {

        LogUtils2.logDebug(this, "---onError---" + error);

        showTip(error);

    }
}
