/*
 * Reloads the account avatar view from the uploaded image address, using thumbnail size for both
 * width and height. AvatarUploadListener runs it on the main thread after a successful upload,
 * reaching the view through the listener's activity.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.util.ImageSizes;

import io.teldalio.common.json.Response;

class AvatarRefreshRunnable implements Runnable {
    final AvatarUploadListener listener;
    final Response rsp;

    AvatarRefreshRunnable(AvatarUploadListener listener, Response rsp) {
        this.listener = listener;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        // The payload is cast to String.
        listener.activity.mAvatar.loadImage((String)rsp.getPayload(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
    }
}
