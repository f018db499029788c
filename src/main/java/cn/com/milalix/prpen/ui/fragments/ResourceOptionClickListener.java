/*
 * Forwards a click, with the clicked view, to ResourceDetailFragment.onFavoriteClick.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

class ResourceOptionClickListener implements View.OnClickListener {
    final ResourceDetailFragment fragment;

    ResourceOptionClickListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFavoriteClick(v);
    }
}
