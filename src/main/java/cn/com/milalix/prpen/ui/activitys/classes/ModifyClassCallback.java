/*
 * Handles the save-changes response. Failure shows a tip and keeps the activity open; success
 * shows a tip, posts a MODIFY ClassChangedEvent on the default EventBus and finishes the activity.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import org.greenrobot.eventbus.EventBus;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.http.ResponseListener;

class ModifyClassCallback extends ResponseListener {

    final CreateModifyClassActivity activity;

    ModifyClassCallback(CreateModifyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String content) {
        activity.showTip("班级信息保存失败");
    }

    @Override
    public void onSuccess(Object response, String content) {
        activity.showTip("班级信息修改成功");
        EventBus.getDefault().post(new ClassChangedEvent(ClassChangedEvent.Type.MODIFY));
        activity.finish();
    }
}
