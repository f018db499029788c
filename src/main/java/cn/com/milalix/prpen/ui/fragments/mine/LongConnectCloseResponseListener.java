/*
 * Result handler for a request to turn off a terminal's long connection: each outcome hides the
 * progress view, shows a tip and sets the fragment's long-connection switch to the resulting
 * state.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

class LongConnectCloseResponseListener extends ResponseListener {
    private final TerminalDetailFragment terminalDetailFragment;

    LongConnectCloseResponseListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void onFailure(String msg) {
        terminalDetailFragment.dismissProgressView();
        terminalDetailFragment.showTip(msg);
        // Failure puts the switch back on, since the connection was not closed; only success sets
        // AppState state 3 to true.
        terminalDetailFragment.mScLongConnect.setChecked(true);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        terminalDetailFragment.dismissProgressView();
        terminalDetailFragment.showTip("已关闭长连接");
        terminalDetailFragment.mScLongConnect.setChecked(false);
        AppState.getInstance().setState( 3, true );
    }
}
