/*
 * Applies an uploaded baby avatar on the main thread. The locally picked bitmap is always shown.
 * Only a non-empty URL is stored in the activity's baby info and displayed as the avatar address.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.text.TextUtils;

class AvatarUrlApplyRunnable implements Runnable {
    final BabyAvatarUploadListener listener;
    final String url;

    AvatarUrlApplyRunnable(BabyAvatarUploadListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        listener.activity.showAvatar(listener.bitmap);
        // A null or empty URL leaves babyInfo's avatar unchanged, so only the bitmap preview
        // updates.
        if (!TextUtils.isEmpty(url)) {
            listener.activity.babyInfo.setAvatar(url);
            listener.activity.showAvatarUrl(url);
        }
    }
}
