/*
 * Handles a tap on one tab of ReadPlayCoreSearchFragment by highlighting that tab and then moving
 * the pager to the same index.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

class ReadPlayTabClickListener implements View.OnClickListener {
    final ReadPlayCoreSearchFragment owner;
    /**
     * Fixed at construction, one listener per tab.
     */
    final int position;

    ReadPlayTabClickListener(ReadPlayCoreSearchFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.selectTab(position);
        owner.mPager.setCurrentItem(position);
    }
}
