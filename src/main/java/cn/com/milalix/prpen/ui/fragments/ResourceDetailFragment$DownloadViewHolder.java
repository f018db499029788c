/*
 * Holds one download row's views. On every bind the fragment's bindDownloadItem resets their
 * visibility and colour, then shows the controls and text for the item's status and attaches click
 * listeners. The constructor binds all six through ButterKnife.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class ResourceDetailFragment$DownloadViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.viewSubName)
    TextView subName;

    @Bind(R.id.viewDownloadCount)
    TextView downloadCount;

    @Bind(R.id.viewDownloadCancel)
    TextView downloadCancel;

    @Bind(R.id.viewDownloadFirst)
    TextView downloadFirst;

    @Bind(R.id.viewDownloadAction)
    ImageView downloadButton;

    @Bind(R.id.viewDownloadStatus)
    TextView downloadStatus;

    public ResourceDetailFragment$DownloadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
