/*
 * Item row of the banner detail list. Its constructor binds the thumbnail image and the five text
 * views from the row view once, so the adapter can fill them each time the row is bound without
 * looking them up again.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.KwaiImageView;

class ReadBannerDetailActivity$BannerDetailItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.thumb)
        KwaiImageView thumb;

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.brand)
        TextView brand;

        @Bind(R.id.comment)
        TextView comment;

        @Bind(R.id.support)
        TextView support;

        @Bind(R.id.age)
        TextView age;

        public ReadBannerDetailActivity$BannerDetailItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
