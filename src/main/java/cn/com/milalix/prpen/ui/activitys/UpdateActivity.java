/*
 * Dialog-style screen that shows an UpdateInfo passed in the Intent and, on request, downloads the
 * new APK and opens the installer. onCreate must run readUpdateInfo before showUpdateInfo, and
 * bindViews before any method touches the views. The screen switches between the action layout
 * (showNewVersion) and the progress layout (showDownloading). The download reports back through
 * UpdateDownloadListener, which can reach showProgress and startInstall. Back is ignored and
 * onStop finishes the activity, so leaving the screen ends it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.beans.UpdateInfo;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.FileClientFactory;

import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.InvocationError;

import java.io.File;

/**
 * 下载安装文件
 */
public class UpdateActivity extends Activity
        implements View.OnClickListener {

    /**
     * Intent extra key written by start2 and read by readUpdateInfo.
     */
    private static String updateInfoKey = "key_updateinfo";

    private Button downloadButton;
    private Button cancelButton;

    private TextView titleView;
    private TextView versionView;
    private TextView contentView;

    private LinearLayout actionLayout;
    private LinearLayout progressLayout;
    private ProgressBar progressBar;

    private UpdateInfo updateInfo;

    private void readUpdateInfo() {
        Intent intent = getIntent();
        UpdateInfo updateInfo = intent.getParcelableExtra(updateInfoKey);
        // finish only schedules the close and onCreate keeps running, so later steps can see a
        // null updateInfo, which showUpdateInfo checks for.
        if (updateInfo == null) {
            finish();
        }
        this.updateInfo = updateInfo;
    }

    void updateProgress(final int progress) {
        progressBar.setProgress(progress);
    }

    public static void start2(Context context, UpdateInfo updateInfo) {
        Intent intent = new Intent(context, UpdateActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(updateInfoKey, updateInfo);
        context.startActivity(intent);
    }

    /**
     * Static entry point that forwards a progress value to the progress bar.
     */
    static void showProgress(UpdateActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    /**
     * Static entry point that hands a finished download path to installApk.
     */
    static void startInstall(UpdateActivity activity, String path) {
        activity.installApk(path);
    }

    void installApk(String path) {
        File apk = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW); // 点击文件的Intent
        intent.setDataAndType(Uri.parse("file://" + apk.toString()),//设置intent的 数据类型是应用程序application
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window does not dismiss it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_update);
        readUpdateInfo();
        bindViews();
        showUpdateInfo();
        bindListeners();
        showNewVersion();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.appTitle);

        versionView = (TextView) findViewById(R.id.appVersion);
        contentView = (TextView) findViewById(R.id.appDescription);

        downloadButton = (Button) findViewById(R.id.downloadButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);

        progressBar = (ProgressBar) findViewById(R.id.id_progress);

        actionLayout = (LinearLayout) findViewById(R.id.actionLayout);
        progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
    }

    private void showUpdateInfo() {
        if (updateInfo != null) {
            // Concatenating "" turns any value into text, so a null field shows the word null
            // instead of failing.
            versionView.setText(updateInfo.getNewver() + "");
            contentView.setText(updateInfo.getContent() + "");
        }
    }

    private void bindListeners() {
        downloadButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        findViewById(R.id.id_close).setOnClickListener(this);
    }

    /**
     * Left empty so the back key cannot dismiss the screen.
     */
    @Override
    public void onBackPressed() {
    }

    private void closeActivity() {
        finish();
    }

    private void startDownload() {
        showDownloading();
        // The UI switches to progress first. The file name is the cache path, the current
        // millisecond time, a label, the version and ".apk", for example cache path +
        // 12345点读笔2.1.apk, so each attempt gets its own name.
        String url = updateInfo.getDocument();
        FileClient fileClient = FileClientFactory
                .createSingleThreadFileClient(this);
        String filename = BusinessConstants.getCachePath() + System.currentTimeMillis() + "点读笔" + updateInfo.getNewver() + ".apk";
        File file = new File(filename);
        UpdateDownloadListener updateDownloadListener = new UpdateDownloadListener(this);
        try {
            fileClient.download(url, file, updateDownloadListener).start();
        } catch (InvocationError invocationError) {
            invocationError.printStackTrace();
            // If the download cannot start, the action layout returns so the user can try again.
            showNewVersion();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downloadButton:
                startDownload();
                break;

            case R.id.cancelButton:
                closeActivity();
                break;

            case R.id.id_close:
                // The close control only goes back to the action layout and does not finish the
                // activity.
                showNewVersion();
                break;

            default:
                break;
        }
    }


    private void showDownloading() {
        titleView.setText("正在下载");
        actionLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    final void showNewVersion() {
        titleView.setText("发现新版本");
        actionLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing here ends the screen whenever it stops being visible.
        finish();
    }
}
