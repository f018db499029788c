/*
 * Forwards a click, with the clicked view, to ResourceDetailFragment.onBuyClick.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

class ResourceFavoriteClickListener implements View.OnClickListener {
    final ResourceDetailFragment fragment;

    ResourceFavoriteClickListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBuyClick(v);
    }
}
