/*
 * Handles a tap on one tab of FindCoreSearch by highlighting that tab and then moving the pager to
 * the same index.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

class PagerTabClickListener implements View.OnClickListener {
    final FindCoreSearch owner;
    /**
     * Fixed when the listener is built, so each tab needs its own instance.
     */
    final int position;

    PagerTabClickListener(FindCoreSearch owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.selectTab(position);
        owner.mPager.setCurrentItem(position);
    }
}
