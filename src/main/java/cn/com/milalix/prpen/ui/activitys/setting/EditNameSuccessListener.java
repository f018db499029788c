/*
 * Handles a name-save result for EditNameActivity and holds the submitted name. Success closes the
 * progress view and finishes the screen with that name. Failure closes the progress view and shows
 * the server message.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.http.ResponseListener;

class EditNameSuccessListener extends ResponseListener {
    final EditNameActivity activity;
    final String name;

    EditNameSuccessListener(EditNameActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override public void onSuccess(Object o, String msg) {
        activity.dismissProgressView();
        activity.finishWithName(name);
    }
}
