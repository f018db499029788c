/*
 * Holds the four ranking tab images of the list header. The constructor hides the check tab and
 * collects the other three into tabs for selection updates.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

import java.util.ArrayList;
import java.util.List;

class RecordMoreFragment$ItemHeaderViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.tab_new)
    ImageView tabNew;

    @Bind(R.id.tab_hot)
    ImageView tabHot;

    @Bind(R.id.tab_more_download)
    ImageView tabMoreDownload;

    @Bind(R.id.tab_more_check)
    ImageView tabMoreCheck;

    /**
     * Only the three visible tabs go in here, so selection updates never touch tabMoreCheck.
     */
    List<ImageView> tabs = new ArrayList<>();

    public RecordMoreFragment$ItemHeaderViewHolder(View itemView) {
        super(itemView);
        // A bound field is used right after super, so the views must already be set when the base
        // constructor returns.
        tabMoreCheck.setVisibility(View.GONE);

        tabs.add(tabNew);
        tabs.add(tabHot);
        tabs.add(tabMoreDownload);
    }
}
