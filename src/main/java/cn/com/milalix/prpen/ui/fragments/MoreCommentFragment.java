/*
 * Shows a paged list of comments for one resource. initData reads the resource id from the
 * arguments. onLoadData then asks ResourceManager for ten comments at the given offset, passing a
 * CommentListResponseListener built with this fragment and that offset. getCount and setViewHolder
 * both read the comments field, so whatever replaces it decides what the list shows.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.util.ImageSizes;

import java.util.Collections;
import java.util.List;

public class MoreCommentFragment extends RecyclerFragment {

    private long resourceId;

    /**
     * Starts as the immutable empty list, so getCount is 0 until the field is replaced; items
     * cannot be added to it in place.
     */
    List<CommentInfo> comments = Collections.emptyList();

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_comment_item, parent, false);
        return new MoreCommentFragment$CommentViewHolder(view);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, resourceId stays 0, and that 0 is sent with every fetch.
            resourceId = bundle.getLong("resource_id");
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onLoadData(int offset) {
        super.onLoadData(offset);
        ResourceManager.fetchResourceCommentList(new CommentListResponseListener(this, offset), resourceId, offset, 10);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh restarts at offset 0, with the same page size of 10 as every later page.
        onLoadData(0);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        MoreCommentFragment$CommentViewHolder commentHolder = (MoreCommentFragment$CommentViewHolder) holder;
        CommentInfo info = comments.get(position);
        // A null entry is skipped, which leaves the reused row's views showing whatever they held
        // before.
        if (info != null) {
            commentHolder.avatar.loadImage(info.getUserAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            commentHolder.dateTime.setText(info.getCreateTime());
            commentHolder.nickname.setText(info.getUserName());
            commentHolder.comment.setText(info.getContent());
            commentHolder.rating.setProgress(info.getScore());
        }
    }

}
