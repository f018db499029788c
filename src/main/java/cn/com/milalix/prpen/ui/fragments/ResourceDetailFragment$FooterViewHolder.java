/*
 * Footer row with one text view. setFooterViewHolder fills and shows it on the comment tab and
 * hides it on the others.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class ResourceDetailFragment$FooterViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.viewMore)
    TextView more;

    public ResourceDetailFragment$FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
