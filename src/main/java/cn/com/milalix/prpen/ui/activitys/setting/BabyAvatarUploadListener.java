/*
 * Receives the result of uploading a picked baby avatar for BabyAddActivity. It keeps the bitmap
 * that was sent so the preview can be shown once the server returns the image URL.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.graphics.Bitmap;

import cn.com.milalix.prpen.http.ResponseProgressListener;

class BabyAvatarUploadListener extends ResponseProgressListener {
    final BabyAddActivity activity;
    final Bitmap bitmap;

    BabyAvatarUploadListener(BabyAddActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public void onAvatarUploaded(String url, String msg) {
        activity.dismissProgressView();
        // The bitmap and URL are handed to AvatarUrlApplyRunnable on the main thread. There the
        // bitmap is shown even when the URL comes back empty.
        activity.runOnUiThread(new AvatarUrlApplyRunnable(this, url));
    }

    @Override public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override public void onSuccess(Object o, String msg) {
        onAvatarUploaded((String)o, msg);
    }
}
