/*
 * Handles the create-class response. Failure only shows a tip and leaves the form open for another
 * try; success shows a tip, posts a CREATE ClassChangedEvent on the default EventBus for any
 * subscribers, and closes the activity.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import org.greenrobot.eventbus.EventBus;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.http.ResponseListener;

class CreateClassCallback extends ResponseListener{

    final CreateModifyClassActivity activity;

    CreateClassCallback(CreateModifyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String content) {
        activity.showTip("班级创建失败");
    }

    @Override
    public void onSuccess(Object response, String content) {
        activity.showTip("班级创建成功");
        EventBus.getDefault().post(new ClassChangedEvent(ClassChangedEvent.Type.CREATE));
        activity.finish();
    }
}
