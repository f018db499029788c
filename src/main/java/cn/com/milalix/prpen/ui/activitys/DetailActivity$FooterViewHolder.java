/*
 * Wraps the footer row of the detail list, binding its single more label when the holder is built.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

class DetailActivity$FooterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.more) TextView more;

    public DetailActivity$FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
