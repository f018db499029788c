/*
 * Drives the banner auto-scroll: each message with what 1 moves the pager forward one page and
 * queues the next message 5000 ms later, so a single started message keeps the cycle going.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;

class BannerHandler extends Handler {
    final ReadRecommendFragment fragment;
    final ViewPager pager;

    BannerHandler(ReadRecommendFragment fragment, Looper looper, ViewPager pager) {
        super(looper);
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            int current = pager.getCurrentItem();
            // 最后一页之后回到第一页
            if (current == fragment.bannerAdapter.getCount() - 1) {
                // Wraps around after the last page, e.g. with 3 pages a current item of 2 becomes
                // -1, so the next target is page 0.
                current = -1;
            }
            pager.setCurrentItem(current + 1);
            // Re-posts through the fragment's bannerHandler field, not through this handler, so
            // the loop continues on whichever handler the fragment holds at that tick.
            fragment.bannerHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }
}
