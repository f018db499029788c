/*
 * Repeatedly broadcasts the fragment's ssid, password and user id through Cooee.send, logging each
 * pass, until ConnectFragment clears sending; the fields are read again on every pass.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import com.broadcom.cooee.Cooee;

import cn.com.milalix.prpen.util.LogUtils2;

class CooeeSendThread extends Thread {
  final ConnectFragment fragment;

  CooeeSendThread(ConnectFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    while (fragment.sending) {
      LogUtils2.logDebug(this,
          "send data ssid: " + fragment.ssid);
      Cooee.send(fragment.ssid, fragment.password, fragment.userId, "cooee-key-placeholder");
    }
  }
}
