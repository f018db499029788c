/*
 * Holds the header views for a recording detail: a thumbnail image plus author, name, extra,
 * modify and size labels, all bound from the item view as soon as the holder is created.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.KwaiImageView;

class DetailActivity$HeaderViewHolderRecord extends RecyclerView.ViewHolder {
    @Bind(R.id.thumb)KwaiImageView thumb;
    @Bind(R.id.author)TextView author;
    @Bind(R.id.name)TextView name;
    @Bind(R.id.extra)TextView extra;
    @Bind(R.id.modify)TextView modify;
    @Bind(R.id.record_size)TextView recordSizeView;

    public DetailActivity$HeaderViewHolderRecord(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
