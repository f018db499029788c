/*
 * Handler that asks DownloadTaskFragment to check download progress on any message, ignoring the
 * message contents. It does this only while the fragment has a terminal whose wifi value is
 * non-zero.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Handler;
import android.os.Message;

class DownloadRefreshHandler extends Handler {
    final DownloadTaskFragment fragment;

    DownloadRefreshHandler(DownloadTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.terminal != null && fragment.terminal.getWifi() != 0) {
            fragment.checkDownloadProgress();
        }
    }
}
