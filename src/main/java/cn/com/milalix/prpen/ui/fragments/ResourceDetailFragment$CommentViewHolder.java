/*
 * Holds one comment row. The fragment loads the avatar image, sets nickname, text and time, and
 * writes the comment score straight into the rating bar's progress. The constructor binds all five
 * fields, so they are ready as soon as the holder exists.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;

class ResourceDetailFragment$CommentViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.viewAvatar)
    KwaiImageView avatar;

    @Bind(R.id.viewNickname)
    TextView nickname;

    @Bind(R.id.viewComment)
    TextView comment;

    @Bind(R.id.viewDateTime)
    TextView dateTime;

    @Bind(R.id.viewRating)
    RatingBar rating;

    public ResourceDetailFragment$CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
