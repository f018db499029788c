/*
 * Receives the result of the bind request sent from SettingAliasActivity. Both outcomes hide that
 * screen's progress view, and a failure shows the returned message. A success goes through
 * onBindSuccess, which marks the app state active and opens SettingWifiActivity for the next setup
 * step.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class BindTerminalResponseListener extends ResponseListener<TerminalInfo> {

    final SettingAliasActivity activity;

    BindTerminalResponseListener(SettingAliasActivity activity) {
        this.activity = activity;
    }

    /**
     * 绑定成功
     */
    public void onBindSuccess(TerminalInfo terminalInfo, String msg) {
        activity.dismissProgressView();
        AppState.getInstance().setActive(true);
        SettingWifiActivity.start(activity);
    }

    @Override
    public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override
    public void onSuccess(TerminalInfo terminalInfo, String msg) {
        onBindSuccess(terminalInfo, msg);
    }
}
