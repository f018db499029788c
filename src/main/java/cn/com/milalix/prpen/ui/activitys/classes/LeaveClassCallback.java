package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Handles the leave request. Progress is dismissed on both outcomes.
 */
class LeaveClassCallback extends ResponseListener {
    final ClassesDetailActivity activity;
    /**
     * LeaveClassUiUpdater compares this value with each member's userId.
     */
    final long classId;
    /** 为true时将界面按钮文字重置为"加入班级" */
    final boolean resetJoinButton;

    LeaveClassCallback(ClassesDetailActivity activity, long classId, boolean resetJoinButton) {
        this.activity = activity;
        this.classId = classId;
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
