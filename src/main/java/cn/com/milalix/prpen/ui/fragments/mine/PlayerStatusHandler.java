/*
 * Refreshes the player status on each message, whatever its what value. It queries the current
 * terminal through TerminalManager, with MineFragment's resourceListener as the callback.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;

class PlayerStatusHandler extends Handler {
    final MineFragment fragment;

    PlayerStatusHandler(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        TerminalInfo terminalInfo = PrpenApplication.getInstance().terminalManager.getCurrentTerminal();
        // have pen, and on top
        if (terminalInfo != null && terminalInfo.getWifi() != 0 && fragment.getCurrentTabId() == 1024) {
            Log.d("ResourceDetailFragment", "刷新播放器和播放列表");
            TerminalManager.queryPlayerStatus(fragment.resourceListener, terminalInfo.getId());
        }
    }
}
