/*
 * Normal row of the terminal list, pairing a terminal name with a check box. The constructor binds
 * both from the row view, so each recycled row keeps its own references.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

class ResourceDownloadActivity$ItemNormalViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView name;

        @Bind(R.id.cb)
        CheckBox cb;

        public ResourceDownloadActivity$ItemNormalViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
