/*
 * Forwards ViewPager page selection to FindCoreSearch.selectTab, so the highlighted tab follows
 * swipes between pages; the scroll-state and scroll-offset callbacks are left empty.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.support.v4.view.ViewPager;

class CorePageChangeListener implements ViewPager.OnPageChangeListener {
    final FindCoreSearch owner;

    CorePageChangeListener(FindCoreSearch owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.selectTab(position);
    }
}
