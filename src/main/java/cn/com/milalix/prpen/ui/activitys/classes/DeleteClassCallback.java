/*
 * Handles the delete-class request started by DeleteClassConfirmListener and reaches the detail
 * activity through that listener. Both outcomes hide the progress view first; success also shows a
 * tip, posts a DELETE ClassChangedEvent and finishes the activity.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import org.greenrobot.eventbus.EventBus;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.http.ResponseListener;

class DeleteClassCallback extends ResponseListener {

    final DeleteClassConfirmListener parent;

    DeleteClassCallback(DeleteClassConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String content) {
        parent.activity.dismissProgressView();
        parent.activity.showTip("班级注销失败");
    }

    @Override
    public void onSuccess(Object response, String content) {
        parent.activity.dismissProgressView();
        parent.activity.showTip("班级注销成功");
        EventBus.getDefault().post(new ClassChangedEvent(ClassChangedEvent.Type.DELETE));
        parent.activity.finish();
    }
}
