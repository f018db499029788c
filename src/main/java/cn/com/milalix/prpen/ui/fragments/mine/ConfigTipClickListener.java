/*
 * Opens AddPenActivity from the fragment's host activity with the action string
 * action_show_config_tip, when the login-required base listener calls onAuthorizedClick.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;

class ConfigTipClickListener extends LoginRequiredClickListener {
    final MineFragment fragment;

    ConfigTipClickListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAuthorizedClick(View v) {
        AddPenActivity.start(fragment.getActivity(), "action_show_config_tip");
    }
}
