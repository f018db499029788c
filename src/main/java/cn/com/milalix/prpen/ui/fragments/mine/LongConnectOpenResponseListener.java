/*
 * Result handler for a request to turn on a terminal's long connection: each outcome hides the
 * progress view and shows a tip, then sets the long-connection switch to match the outcome.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

class LongConnectOpenResponseListener extends ResponseListener {
    private final TerminalDetailFragment terminalDetailFragment;

    LongConnectOpenResponseListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }



    @Override
    public void onFailure(String msg) {
        terminalDetailFragment.dismissProgressView();
        terminalDetailFragment.showTip(msg);
        // On failure the switch is unchecked again so it does not show a connection that was never
        // opened; success keeps it checked and sets AppState state 3 to true.
        terminalDetailFragment.mScLongConnect.setChecked(false);
    }

    @Override
    public void onSuccess(Object result, String msg) {
        terminalDetailFragment.dismissProgressView();
        terminalDetailFragment.showTip("已开启长连接");
        terminalDetailFragment.mScLongConnect.setChecked(true);
        AppState.getInstance().setState( 3, true );
    }
}
