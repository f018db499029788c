/*
 * Plain click handler for tabs when login is not required; it passes the clicked view to the
 * fragment's tab switch.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabListFragment fragment;
    TabClickListener(TabListFragment f) {
        this.fragment = f;
    }
    @Override
    public void onClick(View view) {
        fragment.onAuthorizedClick(view);
    }
}
