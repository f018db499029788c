/*
 * Starts LoginActivity from MineFragment's host activity on any click, with no check of the
 * current login state.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final MineFragment fragment;

    LoginClickListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(fragment.getActivity());
    }
}
