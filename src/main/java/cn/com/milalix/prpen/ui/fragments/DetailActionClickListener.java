/*
 * Forwards a click to ResourceDetailFragment.openCommentList and adds no logic of its own.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {
    final ResourceDetailFragment fragment;

    DetailActionClickListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCommentList();
    }
}
