/*
 * Runs on the Timer's thread and sends a message with what set to 1 to fragment.handler, so the
 * handling happens on that handler's thread.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final ResourceDetailFragment fragment;

    RefreshTimerTask(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        fragment.handler.sendMessage(message);
    }
}
