/*
 * Holds the avatar, nickname, comment text, date and rating views of one comment row, and binds
 * them in the constructor so each field is set before the adapter fills it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.KwaiImageView;

class DetailActivity$CommentViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.avatar) KwaiImageView avatar;
    @Bind(R.id.nickname) TextView nickname;
    @Bind(R.id.comment) TextView comment;
    @Bind(R.id.date_time) TextView dateTime;
    @Bind(R.id.rating) RatingBar rating;

    public DetailActivity$CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
