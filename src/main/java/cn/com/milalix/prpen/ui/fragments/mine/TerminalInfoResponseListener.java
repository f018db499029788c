/*
 * Result handler for refreshing the current terminal in MineFragment: both outcomes hide the
 * progress view, a non-null result updates the shared terminal manager and redraws the header, and
 * a null result or a failure clears the fragment's needsRefresh flag.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.util.Log;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class TerminalInfoResponseListener extends ResponseListener {

    private final MineFragment mineFragment;

    TerminalInfoResponseListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    public void handleTerminalInfo(TerminalInfo info, String msg) {
        Log.d("MineFragment", "onSuccess: "+ info);
        mineFragment.dismissProgressView();
        if (info != null) {
            // The manager is updated first so that updateTerminalHeader runs only after the new
            // info is in place; failure additionally shows the server message.
            PrpenApplication.getInstance().terminalManager.updateTerminal(info);
            mineFragment.updateTerminalHeader();
        } else {
            mineFragment.needsRefresh = false;
        }
    }

    @Override
    public void onFailure(String msg) {
        Log.d("MineFragment", "onFailure: ");
        mineFragment.needsRefresh = false;
        mineFragment.dismissProgressView();
        mineFragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        handleTerminalInfo((TerminalInfo) result, msg);
    }
}
