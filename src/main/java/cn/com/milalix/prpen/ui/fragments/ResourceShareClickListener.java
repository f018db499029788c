/*
 * Forwards a click, with the clicked view, to ResourceDetailFragment.onPraiseClick.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

class ResourceShareClickListener implements View.OnClickListener {
    final ResourceDetailFragment fragment;

    ResourceShareClickListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onPraiseClick(v);
    }
}
