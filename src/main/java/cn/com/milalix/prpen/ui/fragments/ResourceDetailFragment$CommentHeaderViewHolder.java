/*
 * Holds the two text views of the comment header row. The fragment writes the good-comment rate
 * into comment and puts its click listener on addComment. The constructor binds both.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class ResourceDetailFragment$CommentHeaderViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.viewScore)
    TextView comment;

    @Bind(R.id.viewAddComment)
    TextView addComment;

    public ResourceDetailFragment$CommentHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
