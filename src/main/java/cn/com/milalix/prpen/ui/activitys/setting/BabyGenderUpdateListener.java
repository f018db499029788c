/*
 * Applies a baby gender change for BabyUpdateActivity only after the server accepts it. The
 * listener holds the requested gender until the response arrives.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.http.ResponseListener;

class BabyGenderUpdateListener extends ResponseListener {
    final BabyUpdateActivity activity;
    /**
     * This is the gender value sent in the request. It is shown only on success.
     */
    final int gender;

    BabyGenderUpdateListener(BabyUpdateActivity activity, int gender) {
        this.activity = activity;
        this.gender = gender;
    }

    /**
     * On failure the progress view closes and the message is shown; the displayed gender stays unchanged.
     */
    @Override public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override public void onSuccess(Object o, String msg) {
        // The gender is set on screen before the tip, so the view never shows a value the server
        // rejected. AppState is then marked active.
        activity.setSexValue(gender);
        activity.dismissProgressView();
        activity.showTip("性别设置成功");
        AppState.getInstance().setActive(true);
    }
}
