/*
 * Handles the baby-name update result for BabyUpdateActivity and holds the submitted name until
 * the response arrives. On success it closes the progress view, shows a tip, marks AppState active
 * and passes the name to setBirthText. On failure it shows the message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

class BabyNameUpdateListener extends ResponseListener {
    final BabyUpdateActivity activity;
    final String name;

    BabyNameUpdateListener(BabyUpdateActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override public void onSuccess(Object o, String msg) {
        activity.dismissProgressView();
        activity.showTip("设置成功");
        AppState.getInstance().setActive(true);
        activity.setBirthText(name);
    }
}
