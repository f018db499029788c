/*
 * Handles the reply to a download request from AuditionActivity. On success it hides progress,
 * shows a tip, relabels the clicked TextView and sets app state flag 3. On failure it hides
 * progress and shows a fixed failure tip.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.widget.TextView;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class DownloadResponseListener extends ResponseListener {
  final AuditionActivity activity;

  final TextView view;

  DownloadResponseListener(AuditionActivity activity, TextView view) {
    this.activity = activity;
    this.view = view;
  }

  public void onSubmitSuccess(List<TerminalResourceInfo> success, String description) {

    activity.dismissProgressView();

    activity.showTip("提交下载成功");
    view.setText("下载到笔");

    AppState.getInstance().setState(3, true);
  }

  @Override
  public void onFailure(String message) {

    activity.dismissProgressView();

    activity.showTip("提交下载失败");
  }

  @Override
  public void onSuccess(Object payload, String description) {
    // The payload is cast to a raw List, and its elements are not checked here.
    onSubmitSuccess((List) payload, description);
  }
}
