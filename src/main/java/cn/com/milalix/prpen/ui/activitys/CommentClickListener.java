/*
 * Logs a trace event, then opens AddCommentActivity for a result with the detail id and request
 * code 1. The body runs as the onAuthorizedClick hook of LoginRequiredClickListener.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;

class CommentClickListener extends LoginRequiredClickListener {
    final DetailAdapter adapter;

    CommentClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAuthorizedClick(View v) {
        adapter.activity.doEventTrace("detail_record_comment", "评论资源: " + adapter.activity.getTraceMsg(adapter.activity.detail.getName()));
        AddCommentActivity.startForResult(adapter.activity, adapter.activity.detail.getId(), 1);
    }
}
