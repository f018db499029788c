/*
 * Reloads the drawer's avatar whenever a local broadcast it is registered for arrives. It reads
 * the current user's avatar from the account singleton and loads it, at the square thumbnail size,
 * into the fragment's head portrait view.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.util.ImageSizes;

class AvatarUpdateReceiver extends BroadcastReceiver {
    final LeftDrawerFragment fragment;

    AvatarUpdateReceiver(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AccountManager am = AccountManager.getInstance();
        fragment.mIVHeadPortrait.loadImage(am.getUser().getAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
    }
}
