/*
 * Handles the response to one user leaving a class. Failure hides the progress view and shows the
 * content as a tip; success hides the progress view and posts a LeaveClassUiUpdater to the UI
 * thread, which drops userId from the member list.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.http.ResponseListener;

class LeaveClassCallback extends ResponseListener {
    final ClassesDetailActivity activity;
    /**
     * The user who leaves; LeaveClassUiUpdater compares this value with each member's userId.
     */
    final long userId;
    /** 为true时将界面按钮文字重置为"加入班级" */
    final boolean resetJoinButton;

    LeaveClassCallback(ClassesDetailActivity activity, long userId, boolean resetJoinButton) {
        this.activity = activity;
        this.userId = userId;
        this.resetJoinButton = resetJoinButton;
    }

    @Override
    public void onFailure(String content) {
        activity.dismissProgressView();
        activity.showTip(content);
    }

    @Override
    public void onSuccess(Object response, String content) {
        activity.dismissProgressView();
        activity.runOnUiThread(new LeaveClassUiUpdater(this));
    }
}
