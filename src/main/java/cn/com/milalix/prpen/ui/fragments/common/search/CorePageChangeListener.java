package cn.com.milalix.prpen.ui.fragments.common.search;

import android.support.v4.view.ed;

/**
 * Only b reacts, passing its position to selectTab; both a overloads are empty.
 */
class CorePageChangeListener implements ed {
    final FindCoreSearch owner;

    CorePageChangeListener(FindCoreSearch owner) {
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
