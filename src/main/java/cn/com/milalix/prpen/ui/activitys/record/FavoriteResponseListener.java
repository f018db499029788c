/*
 * Handles the reply to a praise or favorite request on AuditionActivity, using the label text,
 * count and action name captured when the listener was built. Success writes that label and count
 * into the view and detail; failure inverts the view's selected state and shows a failure tip.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

class FavoriteResponseListener extends ResponseListener {
  final AuditionActivity activity;

  final TextView view;

  final String text;

  final long count;

  final String actionName;

  FavoriteResponseListener(AuditionActivity activity, TextView view, String text, long count, String actionName) {
    this.activity = activity;
    this.view = view;
    this.text = text;
    this.count = count;
    this.actionName = actionName;
  }

  @Override
  public void onSuccess(Object payload, String description) {

    view.setText(text);

    // The support view updates the praise count; any other view updates the favorite count.
    if (view.getId() == R.id.support) activity.detail.setPraiseCount(count);
    else activity.detail.setFavoriteCount(count);

    activity.showTip(actionName + "成功");

    AppState.getInstance().setActive(true);

  }

  @Override
  public void onFailure(String message) {
    view.setSelected(!view.isSelected());
    activity.showTip(actionName + "失败");

  }
}
