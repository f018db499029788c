/*
 * Click handler that calls MineSearchFragment.search with 1 and then with 2, in that fixed order,
 * for a single click.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

class MineSearchClickListener implements View.OnClickListener {

    private final MineSearchFragment mineSearchFragment;

    MineSearchClickListener(MineSearchFragment mineSearchFragment) {
        this.mineSearchFragment = mineSearchFragment;
    }

    @Override
    public void onClick(View v) {
        mineSearchFragment.search(1);
        mineSearchFragment.search(2);
    }
}
