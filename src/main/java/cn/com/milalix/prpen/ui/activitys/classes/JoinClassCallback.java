/*
 * Handles the join-class response on the detail activity. Failure hides the progress view and
 * shows the response content only when it is non-empty; success switches the button to its leave
 * label, sets ismember to 1 on classInfo and posts a JOIN ClassChangedEvent.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.http.ResponseListener;

class JoinClassCallback extends ResponseListener {
    final ClassesDetailActivity activity;

    JoinClassCallback(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String content) {
        activity.dismissProgressView();
        if (!TextUtils.isEmpty(content))
            activity.showTip(content);
    }

    @Override
    public void onSuccess(Object response, String content) {
        activity.dismissProgressView();
        activity.showTip("成功加入");
        activity.joinClass.setText("退出班级");
        activity.classInfo.setIsmember(1);
        EventBus.getDefault().post(new ClassChangedEvent(ClassChangedEvent.Type.JOIN));
    }
}
