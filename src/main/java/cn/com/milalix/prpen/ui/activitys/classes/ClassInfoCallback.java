/*
 * Handles the response of a class-details request. Failure only hides the progress view; success
 * casts the response to ClassInfo and posts a ClassInfoUpdater to the UI thread to install and
 * bind it.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ClassInfoCallback extends ResponseListener {

    final ClassesDetailActivity activity;

    ClassInfoCallback(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String content) {
        activity.dismissProgressView();
    }

    @Override
    public void onSuccess(Object response, String content) {
        final ClassInfo oriClassInfo = (ClassInfo) response;
        loadClassInfo(oriClassInfo, content);
    }

    public void loadClassInfo(ClassInfo oriClassInfo, String content) {
        activity.dismissProgressView();
        // The activity's fields are changed only inside the posted Runnable, which keeps the view
        // updates on the main thread.
        activity.runOnUiThread(new ClassInfoUpdater(this, oriClassInfo));
    }
}
