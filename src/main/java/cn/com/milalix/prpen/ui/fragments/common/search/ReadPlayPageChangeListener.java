package cn.com.milalix.prpen.ui.fragments.common.search;

import android.support.v4.view.ed;

/**
 * Only b reacts, passing its position to selectTab; both a overloads are empty.
 */
class ReadPlayPageChangeListener implements ed {
    final ReadPlayCoreSearchFragment owner;

    ReadPlayPageChangeListener(ReadPlayCoreSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int position, float offset, int offsetPixels) {

    }

    @Override
    public void b(int position) {
        owner.selectTab(position);
    }
}
