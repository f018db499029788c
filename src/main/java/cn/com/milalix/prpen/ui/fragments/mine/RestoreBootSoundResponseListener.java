/*
 * Result handler for restoring a terminal's default boot sound: failure shows the server message,
 * success shows a fixed confirmation tip, and neither touches the progress view or other fragment
 * state.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

class RestoreBootSoundResponseListener extends ResponseListener {

    private final TerminalDetailFragment terminalDetailFragment;

    RestoreBootSoundResponseListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void onFailure(String msg) {
        terminalDetailFragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        terminalDetailFragment.showTip("恢复默认开机音成功");
    }


}
