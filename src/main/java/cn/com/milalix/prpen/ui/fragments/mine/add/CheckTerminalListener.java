/*
 * Receives the result of the terminal check that ConnectFragment starts. Both outcomes re-enable
 * the next button and hide the progress view. A non-empty list stops the Cooee send loop and moves
 * to the success step with the first terminal. A null or empty list shows a not-configured tip,
 * and a failure shows the server message.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.os.Bundle;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;

import java.util.ArrayList;

class CheckTerminalListener extends ResponseListener {
  final ConnectFragment fragment;

  CheckTerminalListener(ConnectFragment fragment) {
    this.fragment = fragment;
  }

  public void handleTerminals(ArrayList<TerminalInfo> terminals, String nextIndex) {
    fragment.mBtnNext.setEnabled(true);
    fragment.dismissProgressView();
    if (terminals != null && terminals.size() > 0) {
      // Clearing sending ends CooeeSendThread's loop once its current send returns.
      fragment.sending = false;
      Bundle args = new Bundle();
      // Only the first terminal is passed on, and SuccessFragment reads it back under this same
      // key.
      args.putParcelable("key_terminal_info", terminals.get(0));
      AddPenActivity.start(fragment.getActivity(), "action_connect_success", args)
          .finish();
    } else {
      fragment.showTip("未配置成功!");
    }
  }

  @Override
  public void onFailure(String message) {
    fragment.mBtnNext.setEnabled(true);
    fragment.dismissProgressView();
    fragment.showTip(message);
  }

  @Override
  public void onSuccess(Object data, String nextIndex) {
    handleTerminals((ArrayList<TerminalInfo>) data, nextIndex);
  }
}
