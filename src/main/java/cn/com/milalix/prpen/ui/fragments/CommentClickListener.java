/*
 * Logs a trace event with the resource name, then opens the add-comment screen for the resource
 * shown in ResourceDetailFragment.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;
import cn.com.milalix.prpen.ui.activitys.AddCommentActivity;

class CommentClickListener extends LoginRequiredClickListener {
    final ResourceDetailFragment fragment;

    CommentClickListener(ResourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthorizedClick(View v) {
        fragment.doEventTrace("detail_record_comment", "评论资源", fragment.resourceInfo.getName());
        // The root fragment is passed as the fragment that starts the activity for result.
        // fragment.resourceInfo must be non-null, since both its name and its id are read.
        AddCommentActivity.startForResultFromFragment(fragment.getActivity(), fragment.getRootFragment(), fragment.resourceInfo.getId(), 1);
    }
}
