/*
 * On every broadcast it reloads the fragment's avatar image from the current account user, at the
 * AVATAR size in both dimensions.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.config.ImageConfig;

class AvatarUpdateReceiver extends BroadcastReceiver {
    final TabRecordWrapperFragment fragment;

    AvatarUpdateReceiver(TabRecordWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The view is null while the fragment's views are not bound, and the broadcast is ignored
        // then.
        if (fragment.mIvAvatar != null) {
            fragment.mIvAvatar.loadImage(AccountManager.getInstance().getUser().getAvatar(), ImageConfig.AVATAR, ImageConfig.AVATAR);
        }
    }
}
