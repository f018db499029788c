/*
 * Receives the result of uploading a picked avatar file. Failure shows a retry tip and hides the
 * progress view; success treats the response as the image URL and hands it, with the file, to
 * AvatarUpdater on the UI thread.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.http.ResponseProgressListener;

import java.io.File;

class AvatarUploadCallback extends ResponseProgressListener {

    final CreateModifyClassActivity activity;
    final File file;

    AvatarUploadCallback(CreateModifyClassActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onFailure(String content) {
        activity.showTip("班级头像设置失败，请重新操作");
        activity.dismissProgressView();
    }

    @Override
    public void onSuccess(Object response, String content) {
        // The response must be a String URL; any other type throws ClassCastException here.
        final String url = (String) response;
        onAvatarUploaded(url, content);
    }

    public void onAvatarUploaded(String url, String content) {
        activity.dismissProgressView();
        activity.runOnUiThread(new AvatarUpdater(this, url));
    }
}
