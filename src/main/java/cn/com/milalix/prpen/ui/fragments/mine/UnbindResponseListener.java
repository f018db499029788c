/*
 * Result handler for unbinding the current terminal from TerminalDetailFragment: success hides
 * progress, shows a tip, drops the current terminal from the shared manager, sets AppState state 3
 * to true and finishes the hosting activity; failure shows a fixed tip.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

// 解绑结果监听器
class UnbindResponseListener extends ResponseListener {

    private final TerminalDetailFragment terminalDetailFragment;

    UnbindResponseListener(TerminalDetailFragment terminalDetailFragment) {
        this.terminalDetailFragment = terminalDetailFragment;
    }

    @Override
    public void onFailure(String msg) {
        terminalDetailFragment.dismissProgressView();
        // The server message is not shown here; the failure tip is the same for every cause.
        terminalDetailFragment.showTip("解绑失败");
    }

    @Override
    public void onSuccess(Object result, String msg) {
        terminalDetailFragment.dismissProgressView();
        terminalDetailFragment.showTip("解绑成功");
        PrpenApplication.getInstance().terminalManager.removeCurrentTerminal();
        AppState.getInstance().setState(3, true);
        terminalDetailFragment.getActivity().finish();

    }
}
