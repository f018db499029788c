/*
 * Runs the step that broadcasts the chosen Wi-Fi name, password and user id through Cooee, then
 * lets the user confirm or give up. initData reads the arguments and starts a CooeeSendThread,
 * which loops while sending is true. The success button sends a check request that carries the
 * time elapsed since the broadcast began. The failed button clears sending and returns to Wi-Fi
 * setup. sending, ssid, password and userId are package-visible so the thread and
 * CheckTerminalListener can read or clear them.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;
import cn.com.milalix.prpen.widget.FastButton;

import com.broadcom.cooee.Cooee;

import io.teldalio.common.Cancelable;

public class ConnectFragment extends BaseFragment {

    /**
     * Time in milliseconds when the current broadcast began; doNextSuccess subtracts it from now,
     * so a start at 12000 and a check at 45000 send 33000.
     */
    private long lastStartTime;
    /**
     * Shared between the UI thread and CooeeSendThread, which keeps sending while this is true.
     */
    boolean sending;
    private Thread sendThread;

    String ssid;
    String password;
    int userId;

    /**
     * Toggles the broadcast on or off and stamps lastStartTime either way. Starting creates a
     * thread only if none is held and then starts it; stopping clears sending so the loop ends,
     * and drops the thread reference.
     */
    private void toggleCooeeSend() {
        lastStartTime = System.currentTimeMillis();

        Cooee.SetPacketInterval(20);
        if (!sending) {
            sending = true;
            Cooee.SetPacketInterval(20);
            if (sendThread == null) {
                sendThread = new CooeeSendThread(this);
            }
            sendThread.start();
        } else {
            sending = false;
            sendThread = null;
        }
    }

    public ConnectFragment() {
        // Stays 0 when there are no arguments or no logged-in user.
        userId = 0;
    }

    @Bind(R.id.btn_success) FastButton mBtnNext;

    @OnClick(R.id.btn_success) protected void doNextSuccess() {
        showProgressView("检查配置状态...");
        mBtnNext.setEnabled(false);
        // The Cancelable is kept so that cancelling the progress view can abort the request, and
        // it is also handed to setRequest under key 1.
        pendingCheck = TerminalManager.doCheckTerminal(new CheckTerminalListener(this),
                (System.currentTimeMillis() - lastStartTime));
        setRequest(1, pendingCheck);
    }

    @OnClick(R.id.btn_failed) protected void doNextFailure() {
        // Clearing sending ends the send loop before the Wi-Fi setup step takes over.
        sending = false;
        AddPenActivity.start(getActivity(), "action_setting_wifi").finish();
    }

    @Override protected int getLayoutId() {
        return 2130968683;
    }

    @Override public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            UserInfo info = AccountManager.getInstance().getUser();
            if (info != null) {
                // Narrowed to int before it is passed to Cooee.send.
                userId = (int) info.getId();
            }
            ssid = args.getString("ssid");
            password = args.getString("password");
        }
        // Starts the broadcast whether or not arguments were present.
        toggleCooeeSend();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Clearing sending lets the running thread exit; without it the loop would keep calling
        // Cooee.send after the fragment is destroyed.
        sending = false;
        sendThread = null;
        lastStartTime = 0;
    }

    private Cancelable pendingCheck;

    @Override protected void onProgressCancel() {
        super.onProgressCancel();
        // Cancels only a pending check and then forgets it, so a second cancel does nothing.
        if (pendingCheck != null) {
            pendingCheck.cancel();
            pendingCheck = null;
        }
    }
}
