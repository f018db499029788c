/*
 * Stores the terminal list returned by the server in AuditionActivity.terminals, which
 * TerminalSelectListener indexes. A null list keeps the previous value, and a failure only shows a
 * tip.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class TerminalListResponseListener extends ResponseListener{
  final AuditionActivity activity;

  TerminalListResponseListener(AuditionActivity activity) {
    this.activity = activity;
  }

  public void onTerminalsLoaded(List<TerminalInfo> TerminalInfoList, String description) {
    if(TerminalInfoList!=null){
      activity.terminals = TerminalInfoList;
    }
  }

  @Override
  public void onFailure(String message) {

    activity.showTip("获取点读笔失败");

  }

  @Override
  public void onSuccess(Object payload, String description) {
    // This is a raw List cast; the elements are read later as TerminalInfo.
    onTerminalsLoaded((List) payload, description);
  }
}
