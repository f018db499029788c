/*
 * Handles the result of saving a baby avatar for BabyUpdateActivity. Success closes the progress
 * view and marks AppState active. Failure closes the progress view and shows the message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseProgressListener;

class BabyAvatarUpdateListener extends ResponseProgressListener {
    final BabyUpdateActivity activity;

    BabyAvatarUpdateListener(BabyUpdateActivity activity) {
        this.activity = activity;
    }

    public void onBabyAvatarSaved(String avatar, String msg) {
        activity.dismissProgressView();
        AppState.getInstance().setActive(true);
    }

    @Override public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override public void onSuccess(Object o, String msg) {
        // The payload must be a String, or the cast throws before the progress view is closed.
        onBabyAvatarSaved((String)o, msg);
    }
}
