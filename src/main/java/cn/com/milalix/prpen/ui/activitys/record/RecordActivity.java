/*
 * Records AMR-NB audio with MediaRecorder as a series of segment files. Each start prepares a
 * fresh recorder that writes to a new file, pause adds that file to segmentPaths, and save merges
 * the segments in list order into one file, keeping only the first segment's 6-byte header. The
 * merged path is kept in finishedPath and sent to UploadRecordActivity with request code 1, whose
 * OK result closes this screen. Reset deletes every segment file and begins a new recording, and
 * record type 303 limits recording to 30 seconds instead of 30 minutes.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.util.LogUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description 录音
 */
public class RecordActivity extends AppBarActivity {

  /**
   * Both limits are in seconds, 1800 and 30. They serve as the progress maximum and, times 1000,
   * as the recorder's maximum duration.
   */
  private static final int MAX_RECORD_SECONDS = (int) TimeUnit.MINUTES.toSeconds(30); // 30分钟
  private static final int SHORT_RECORD_SECONDS = (int) TimeUnit.SECONDS.toSeconds(30); // 30秒

  @Bind(R.id.chrt_timer)
  Chronometer mTimer;
  @Bind(R.id.pb_record)
  ProgressBar mProgress;
  @Bind(R.id.tv_start_record)
  TextView mStart;
  @Bind(R.id.tv_duration)
  TextView mDuration;

  private int recordType;

  /**
   * prepareRecorder makes a new instance for each segment, and releaseRecorder nulls it.
   */
  MediaRecorder recorder;
  boolean recording = false;

  /**
   * Path of the segment being recorded, or of the merged file once doSaveClick has run.
   */
  private String currentFilePath = null;
  /**
   * Merged file not yet uploaded; while it is set, save reuses it without merging again.
   */
  private String finishedPath = null;
  /**
   * List order is merge order, and only the first entry keeps its header.
   */
  private List<String> segmentPaths = new ArrayList<>();

  public static void start(Activity from, int recodType) {
    Intent intent = new Intent(from, RecordActivity.class);
    intent.putExtra("extra_record_type", recodType);
    from.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mod_activity_record);
    setTitle(getTitle());

    Intent intent = getIntent();
    if (intent != null) {
      recordType = intent.getIntExtra("extra_record_type", 0);
    }

    if (recordType == 303) {
      mProgress.setMax(SHORT_RECORD_SECONDS);
      mDuration.setText("00:30");
    } else {
      mProgress.setMax(MAX_RECORD_SECONDS);
      mDuration.setText("30:00");
    }
    LogUtils2.logDebug(this, "progress max:" + mProgress.getMax());
    mTimer.setOnChronometerTickListener(new RecordTimerTickListener(this));
  }

  /**
   * Restarts the chronometer from its shown value so paused segments add up: 1:02:03 gives 1, then
   * 62, then 3723 seconds, and the base becomes now minus 3723000 ms.
   */
  final void startTimer() {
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

  final void stopTimer() {
    if (mTimer != null) {
      mTimer.stop();
    }
  }

  /**
   * Option 1 is save, 2 is pause and 3 is reset. If stop() throws (no audio was received yet), the
   * segment list is left unchanged, and the label, flag and timer still go back to stopped.
   */
  void stopRecording(int option) {
    // Without a prepared recorder nothing happens, not even the label and timer updates.
    if (recorder != null) {
      try {
        recorder.stop();
        switch (option) {
          case 1:
            // Only while recording: option 2 already added a paused segment, and adding it again
            // would merge it twice.
            if (recording) {
              // 执行保存操作, 未暂停时需要把segment加入片段数组中
              segmentPaths.add(currentFilePath);
            }
            break;
          case 2:
            // 执行暂停, 把当前录音文件加入片段数组中
            segmentPaths.add(currentFilePath);
            break;
          case 3:
            // 执行重置, 清空片段数组
            segmentPaths.clear();
            break;
        }
        LogUtils2.logDebug("Recorder", "==> stop record");
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        mStart.setSelected(false);
        mStart.setText("开始录制");
        recording = false;
        stopTimer();
      }
    }
  }

  /**
   * 创建录音文件
   */
  private File createRecordFile(int opt) {
    File recordFile = null;
    String state = Environment.getExternalStorageState();
    if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
      Log.d("prpen", "no media disk mounted");
    } else {
      File baseDir = new File(RecordPaths.recordDir);
      if (!baseDir.exists() && !baseDir.mkdirs()) {
        Log.d("prpen", "failed to create directory");
      } else {
        String timestamp = "" + System.currentTimeMillis();
        if (opt == 1) {
          timestamp = new SimpleDateFormat("yyyy-MM-dd_HHmmssSSS").format(new Date());
        }
        recordFile = new File(baseDir.getPath()
          + File.separator + timestamp + ".amr");
      }
    }
    return recordFile;
  }

  /**
   * Clears the list even for files that were missing or could not be deleted.
   */
  private void deleteFiles(List<String> paths) {
    for (int i = 0; i < paths.size(); i++) {
      File file = new File(paths.get(i));
      if (file.exists()) {
        file.delete();
      }
    }
    paths.clear();
  }

  /**
   * Deletes the saved segments before stopping, deletes the current segment file only after stop,
   * and then starts a new recording at once.
   */
  void resetRecord() {
    resetTimer();
    deleteFiles(segmentPaths);
    stopRecording(3);
    finishedPath = null;
    if (!TextUtils.isEmpty(currentFilePath)) {
      File file = new File(currentFilePath);
      if (file.exists()) {
        file.delete();
      }
      currentFilePath = null;
    }
    tryStartRecording();
  }

  private void resetTimer() {
    stopTimer();
    mTimer.setBase(SystemClock.elapsedRealtime());
  }

  /**
   * On Android 6 and later it asks for microphone and storage permission with request code 100 and
   * returns; onRequestPermissionsResult calls back here once both are granted. Otherwise a click
   * while recording pauses, and a click while stopped starts a StartRecordTask on the thread pool
   * executor.
   */
  private void tryStartRecording() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int mAudioPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
      int mWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (mAudioPermission == PackageManager.PERMISSION_DENIED || mWriteExternalStoragePermission == PackageManager.PERMISSION_DENIED) {
        requestPermissions(new String[]{
          Manifest.permission.RECORD_AUDIO,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 100);
        return;
      }
    }

    if (!recording) {
      StartRecordTask task = new StartRecordTask(this);
      task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      stopRecording(2);
    }
  }

  /**
   * MediaRecorder needs this order: source, output format, encoder, output file, then prepare.
   * When no file can be created it returns false before prepare; when prepare throws, it releases
   * the recorder and returns false.
   */
  final boolean prepareRecorder() {
    recorder = new MediaRecorder();
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    // Type 303 gives 30 * 1000 = 30000 ms; any other type gives 1800000 ms.
    if (recordType == 303) {
      recorder.setMaxDuration(SHORT_RECORD_SECONDS * 1000);
    } else {
      recorder.setMaxDuration(MAX_RECORD_SECONDS * 1000);
    }

    File recordFile = createRecordFile(0); // 其中包含 header头
    if (recordFile != null) {
      currentFilePath = recordFile.getPath();
      LogUtils2.logDebug("Recorder", "==>" + currentFilePath);
      recorder.setOutputFile(currentFilePath);
    } else {
      return false;
    }
    // Prepare configured MediaRecorder
    try {
      recorder.prepare();
    } catch (IllegalStateException e) {
      Log.d("Recorder", "IllegalStateException preparing MediaRecorder: " + e.getMessage());
      releaseRecorder();
      return false;
    } catch (IOException e) {
      Log.d("Recorder", "IOException preparing MediaRecorder: " + e.getMessage());
      releaseRecorder();
      return false;
    }
    return true;
  }

  /**
   * reset before release clears the recorder's configuration. Nulling the field makes
   * stopRecording skip until the next prepare.
   */
  final void releaseRecorder() {
    if (recorder != null) {
      recorder.reset(); // clear recorder configuration
      recorder.release(); // release the recorder object
      recorder = null;
    }
  }

  /**
   * There are three cases. An unuploaded merged file is sent again as is; otherwise the current
   * segment is stopped, merged with the earlier ones and sent; with neither, the user is told
   * nothing was recorded. If the merged file cannot be created, no message is shown.
   */
  @OnClick(R.id.tv_save_record)
  protected void doSaveClick() {
    if (!TextUtils.isEmpty(finishedPath)) {
      UploadRecordActivity.start(this, finishedPath, mProgress.getProgress(), recordType, 1);
    } else if (!TextUtils.isEmpty(currentFilePath)) {
      stopRecording(1);
      File file = createRecordFile(1);
      if (file != null) {
        currentFilePath = file.getAbsolutePath();
        // After the merge, both paths point to the merged file. mergeSegments deletes the source
        // segments once all of them are merged; if one fails they stay for the next save.
        finishedPath = currentFilePath;
        if (mergeSegments(segmentPaths, file)) {
          UploadRecordActivity.start(this, finishedPath, mProgress.getProgress(), recordType, 1);
        } else {
          finishedPath = null;
          file.delete();
          showTip("录音保存失败");
        }
      }
    } else {
      showTip("您尚未录音!");
    }
  }

  /**
   * Returns false, deleting no segment, when any segment could not be read or written.
   */
  public boolean mergeSegments(List<String> segmentPaths, File mergedPath) {
    if (!mergedPath.exists()) {
      try {
        mergedPath.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    FileOutputStream fos = null;
    boolean merged = true;
    try {
      fos = new FileOutputStream(mergedPath);
    } catch (IOException e) {
      e.printStackTrace();
    }

    for (int i = 0; i < segmentPaths.size(); i++) {
      File mFile = new File(segmentPaths.get(i));
      try {
        FileInputStream fi = new FileInputStream(mFile);
        byte[] block = new byte[fi.available()];
        int length = block.length;
        if (i == 0) { // 第一个 不忽略amr头部 共6字节
          while (fi.read(block) != -1) {
            fos.write(block, 0, length);
          }
        } else {
          while (fi.read(block) != -1) {
            fos.write(block, 6, length - 6); //之后的录音，忽略amr头部 共6字节
          }
        }
        fos.flush();
        fi.close();
      } catch (Exception e) {
        e.printStackTrace();
        merged = false;
      }
    }
    try {
      fos.flush();
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
      merged = false;
    }
    if (merged) {
      deleteFiles(segmentPaths);
    }
    return merged;
  }

  @OnClick(R.id.tv_reset_record)
  protected void doResetClick() {
    // 重置录音
    resetRecord();
  }

  /**
   * The saved file becomes the first segment, keeping its header, so the next save merges it with
   * the new segments.
   */
  @OnClick(R.id.tv_start_record)
  protected void doStartClick() {
    if (!TextUtils.isEmpty(finishedPath)) {
      // 需要继续录制,未上传文件使用录制文件作为首段
      segmentPaths.add(finishedPath);
      finishedPath = null;
    }
    // 暂停->录制
    tryStartRecording();
  }

  @Override
  protected void doRightClick() {
    super.doRightClick();
  }

  /**
   * Request code 1 is the one doSaveClick gives UploadRecordActivity. Only an OK result closes
   * this screen; otherwise the merged file stays for another save.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1
      && resultCode == Activity.RESULT_OK) {
      finishedPath = null;
      finish();
    }
  }

  /**
   * Releases the recorder's resources once the screen is destroyed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    releaseRecorder();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only when both are granted; after a denial, asking again at once would ask without end.
    if (requestCode == 100 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
      && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
      tryStartRecording();
    }
  }
}
