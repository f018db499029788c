/*
 * Listener handed to AppUtil when a banner link is opened; its onOpen callback takes no action.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.util.OpenListener;

class OpenUrlCallback implements OpenListener {

    final BannerPagerAdapter adapter;

    OpenUrlCallback(BannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onOpen() {
    }
}
