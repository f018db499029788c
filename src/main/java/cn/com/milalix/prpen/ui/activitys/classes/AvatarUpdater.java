/*
 * Applies a finished avatar upload on the UI thread by storing the returned URL, swapping the
 * activity's avatar file for the uploaded one, and showing it as a circle in the avatar view.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import cn.com.milalix.prpen.common.Constants;

class AvatarUpdater implements Runnable {

    final AvatarUploadCallback parent;
    final String url;

    AvatarUpdater(AvatarUploadCallback parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void run() {
        parent.activity.thumbnailUrl = url;
        // replace the previously picked local file
        if (parent.activity.avatarFile != null)
            parent.activity.avatarFile.delete();
        // The activity now holds the uploaded file, so the next successful upload deletes this
        // one.
        parent.activity.avatarFile = parent.file;
        parent.activity.classAvatar.setVisibility(View.VISIBLE);
        parent.activity.classAvatar.setRoundAsCircle(true);
        parent.activity.classAvatar.loadImage(parent.file, Constants.IMAGE_SIZE, Constants.IMAGE_SIZE);
    }
}
