/*
 * Periodic TimerTask that, on each run, sends a message with what = 1 to DownloadTaskFragment's
 * handler, so the fragment handles the tick on the handler's thread rather than on the timer
 * thread.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Message;

import java.util.TimerTask;

class DownloadTaskTimerTask extends TimerTask {

    private final DownloadTaskFragment downloadTaskFragment;

    DownloadTaskTimerTask(DownloadTaskFragment downloadTaskFragment) {
        this.downloadTaskFragment = downloadTaskFragment;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        downloadTaskFragment.handler.sendMessage(message);
    }
}
