/*
 * Long-click handler that stores the pressed view's tag as MineFragment's selected index, then
 * shows the anchor popup for that same view.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

class MineLongClickListener implements View.OnLongClickListener {

    private final MineFragment mineFragment;

    MineLongClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // The tag must be an Integer; a missing tag fails on unboxing before the popup opens.
        mineFragment.selectedIndex = (Integer) v.getTag();
        mineFragment.showAnchorPopup(v);
        return true;
    }
}
