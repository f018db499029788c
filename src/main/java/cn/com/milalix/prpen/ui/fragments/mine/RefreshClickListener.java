/*
 * Opens the resource category through MineFragment.openResourceCategory when the login-required
 * base listener calls onAuthorizedClick.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class RefreshClickListener extends LoginRequiredClickListener {
    final MineFragment fragment;

    RefreshClickListener(MineFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAuthorizedClick(View v) {
        fragment.openResourceCategory();
    }
}
