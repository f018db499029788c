/*
 * Handles the server reply to the bind request sent from SuccessFragment. Both outcomes first
 * re-enable the bind button and hide the progress view. On success the new terminal is appended to
 * the shared terminal list and made the current terminal, app state flag 3 is set to true, and the
 * host activity closes. On failure only the server message is shown.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

class BindTerminalListener extends ResponseListener {
  final SuccessFragment fragment;

  BindTerminalListener(SuccessFragment fragment) {
    this.fragment = fragment;
  }

  public void handleBindResult(TerminalInfo terminal, String remind) {
    fragment.mBtnBind.setEnabled(true);
    fragment.dismissProgressView();
    fragment.showTip("绑定成功");
    // The manager's list is copied before adding, so the stored list is replaced through
    // setTerminals rather than changed in place.
    List<TerminalInfo> terminals =
        new ArrayList<>(PrpenApplication.getInstance().terminalManager.getTerminals());
    terminals.add(terminal);
    // 更新已绑定终端列表
    PrpenApplication.getInstance().terminalManager.setTerminals(terminals);
    // 设置当前终端
    PrpenApplication.getInstance().terminalManager.selectTerminal(fragment.terminalInfo.getId());

    // 更新用户状态
    AppState.getInstance()
        .setState(3, true);
    fragment.getActivity().finish();
  }

  @Override
  public void onFailure(String message) {
    fragment.mBtnBind.setEnabled(true);
    fragment.dismissProgressView();
    fragment.showTip(message);
  }

  @Override
  public void onSuccess(Object data, String nextIndex) {
    // The payload is cast without a check, and nextIndex is passed through as the remind argument,
    // which handleBindResult does not read.
    handleBindResult((TerminalInfo) data, nextIndex);
  }
}
