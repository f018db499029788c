/*
 * Tab click handler used when the fragment requires login; it extends LoginRequiredClickListener
 * and forwards the clicked view from onAuthorizedClick to the fragment's tab switch.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class TabClickCallback extends LoginRequiredClickListener {
    final TabListFragment fragment;
    TabClickCallback(TabListFragment f) {
        this.fragment = f;
    }
    @Override
    public void onAuthorizedClick(View view) {
        fragment.onAuthorizedClick(view);
    }
}
