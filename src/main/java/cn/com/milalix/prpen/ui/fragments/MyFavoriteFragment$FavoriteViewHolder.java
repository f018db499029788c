/*
 * Holds one favorite row's icon, name, date text and delete button. Note that the age field is
 * bound to the date id. The matching ViewBinder fills all four fields.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;

class MyFavoriteFragment$FavoriteViewHolder extends RecyclerFragment.ItemViewHolder {

        @Bind(R.id.icon)
        KwaiImageView icon;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.date)
        TextView age;
        @Bind(R.id.delete)
        ImageButton delete;

        public MyFavoriteFragment$FavoriteViewHolder(View itemView) {
            super(itemView);
        }
    }
