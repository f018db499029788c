/*
 * Handles taps on the footer by opening the full comment list. DetailAdapter attaches it only
 * while comments remain unloaded.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

class MoreCommentsClickListener implements View.OnClickListener {
    final DetailAdapter adapter;

    MoreCommentsClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openCommentList();
    }
}
