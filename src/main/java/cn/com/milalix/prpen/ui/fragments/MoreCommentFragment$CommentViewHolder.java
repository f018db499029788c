/*
 * Holds the five views of one comment row. The annotated fields are filled by the matching
 * ViewBinder, and the constructor only passes the row view to the base holder.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;

class MoreCommentFragment$CommentViewHolder extends RecyclerFragment.ItemViewHolder {

        @Bind(R.id.comment_avatar)
        KwaiImageView avatar;
        @Bind(R.id.comment_nickname)
        TextView nickname;
        @Bind(R.id.comment_rating)
        RatingBar rating;
        @Bind(R.id.comment_time)
        TextView dateTime;
        @Bind(R.id.comment_content)
        TextView comment;

        public MoreCommentFragment$CommentViewHolder(View itemView) {
            super(itemView);
        }
    }
