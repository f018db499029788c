/*
 * Holds the header row of the banner detail list. The constructor binds the container, title and
 * brief views found in the given item view, so they are ready before any data is shown.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

class ReadBannerDetailActivity$BannerDetailHeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.container)
        LinearLayout container;

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.brief)
        TextView brief;

        public ReadBannerDetailActivity$BannerDetailHeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
