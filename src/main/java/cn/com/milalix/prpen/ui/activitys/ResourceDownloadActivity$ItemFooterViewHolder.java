/*
 * Footer row of the terminal list. The constructor binds the commit button from the row view, so
 * the button is available as soon as the holder exists.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

class ResourceDownloadActivity$ItemFooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.commit)
        Button commit;

        public ResourceDownloadActivity$ItemFooterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
