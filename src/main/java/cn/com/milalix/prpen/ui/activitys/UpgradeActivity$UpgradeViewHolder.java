/*
 * Holds the views of one pen row in the upgrade list. The constructor calls ButterKnife.bind,
 * which fills the @Bind fields, so they are set once construction returns, provided each id exists
 * in the row layout.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

class UpgradeActivity$UpgradeViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.pen_icon)
    ImageView icon;

    @Bind(R.id.pen_name)
    TextView name;

    @Bind(R.id.pen_mode)
    TextView model;

    @Bind(R.id.pen_version)
    TextView version;

    @Bind(R.id.pen_upgrade)
    TextView upgrade;

    public UpgradeActivity$UpgradeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
