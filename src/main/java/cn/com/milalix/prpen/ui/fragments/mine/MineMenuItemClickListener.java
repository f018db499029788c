/*
 * Handles MineFragment's popup menu: each known menu item id maps to one action, either a fragment
 * method or an activity start, and every click, known id or not, is reported as handled by
 * returning true.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.ui.activitys.ResourceManagerActivity;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;

class MineMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final MineFragment mineFragment;

    MineMenuItemClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_switch_pen:
                mineFragment.showTerminalPicker();
                break;

            case R.id.menu_usage_history:
                mineFragment.openMyTerminalUsage();
                break;

            case R.id.menu_resource_manager:
                // The resource manager needs the current terminal's id, so it opens only when a
                // current terminal exists; otherwise this item does nothing.
                if (PrpenApplication.getInstance().terminalManager.getCurrentTerminal() != null) {
                    ResourceManagerActivity.start(mineFragment.getActivity(),
                            PrpenApplication.getInstance().terminalManager.getCurrentTerminal().getId());
                }
                break;

            case R.id.menu_bind_pen:
                // Opens AddPenActivity with the fixed action string action_show_config_tip.
                AddPenActivity.start(mineFragment.getActivity(), "action_show_config_tip");
                break;

            case R.id.menu_message_history:
                mineFragment.openMessageRecord();
                break;

            default:
                break;
        }
        return true;
    }
}
