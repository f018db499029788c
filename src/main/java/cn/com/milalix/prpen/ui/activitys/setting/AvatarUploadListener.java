/*
 * Tracks the account avatar upload for AccountSettingActivity. The finished callback moves to the
 * main thread and runs onAvatarUploaded. That method closes the progress view, shows a tip, stores
 * the new address in the in-memory user and preferences, broadcasts the change, then refreshes the
 * avatar view. Errors close the progress view and show a text for the error type.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.AccountManager;
import io.teldalio.common.http.volley.ErrorUtils;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

class AvatarUploadListener implements ProgressListener {
    final AccountSettingActivity activity;

    AvatarUploadListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Start and byte-progress events are not shown to the user; only the final outcome is
     * reported.
     */
    @Override public void onStarted() {}

    @Override public void onProgress(long cur, long total) {}

    public void onAvatarUploaded(Response<String> rsp) {
        activity.dismissProgressView();
        activity.showTip("头像设置成功!");
        // 更新账户信息中的头像地址
        AccountManager.getInstance().getUser().setAvatar(rsp.getPayload());
        // Saves the user's phone number together with the new avatar address through
        // AccountManager, so the stored preference matches the in-memory user just updated.
        AccountManager.getInstance().savePref(activity, AccountManager.getInstance().getUser().getPhone(), rsp.getPayload());
        // 更新成功后, 发送头像更新广播
        final LocalBroadcastManager bm = LocalBroadcastManager.getInstance(PrpenApplication.getAppContext());
        // The broadcast goes through LocalBroadcastManager, so only receivers in this app
        // registered for this action hear about the avatar change.
        bm.sendBroadcast(new Intent("cn.com.milalix.prpen.account.AVATAR_UPDATE_BROADCAST"));
        // onAvatarUploaded already runs on the main thread, so runOnUiThread executes the refresh
        // at once instead of queueing it.
        activity.runOnUiThread(new AvatarRefreshRunnable(this, rsp));
    }

    @Override public void onFinished(Object o) {
        // The finished object must be a Response<String>, or the cast throws. The upload reports on
        // its own thread, so the tip and views are handled on the main thread.
        activity.runOnUiThread(() -> onAvatarUploaded((Response<String>)o));
    }

    @Override public void onError(InvocationError error) {
        activity.dismissProgressView();
        // A null error still closes the progress view but shows no tip.
        if (null != error) {
            activity.showTip(ErrorUtils.getErrorDescription(error.getErrorType()));
        }
    }
}
