/*
 * Drives UpdateActivity during an APK download. Progress becomes a percentage, completion installs
 * the file and closes the screen, and an error restores the new-version view.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.widget.Toast;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;

import java.io.File;

class UpdateDownloadListener implements ProgressListener<File> {
    final UpdateActivity activity;

    UpdateDownloadListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    public void onStarted() {
    }

    public void onProgress(long j, long j2) {
        // The ratio is computed in double and then truncated. 512 of 2048 gives 25, and 2047 of
        // 2048 gives 99, not 100.
        this.activity.updateProgress((int) ((((double) j) / ((double) j2)) * 100.0d));
    }

    public void onDownloaded(File file) {
        this.activity.installApk(file.getPath());
        this.activity.finish();
        Toast.makeText(this.activity, "下载完毕", Toast.LENGTH_SHORT).show();
    }

    public void onFinished(File file) {
        onDownloaded(file);
    }

    public void onError(InvocationError invocationError) {
        // The error message is appended right after the fixed prefix, with no separator.
        Toast.makeText(this.activity, "下载失败" + invocationError.getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.showNewVersion();
    }
}
