/*
 * Declares the three tab image fields that the generated binder fills by id and clears on unbind.
 */
package cn.com.milalix.prpen.ui.fragments.common;

import android.widget.ImageView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;

class TabCategoryViewHolder$ViewHolder {
    @Bind(R.id.tab_new)
    ImageView tabNew;
    @Bind(R.id.tab_hot)
    ImageView tabHot;
    @Bind(R.id.tab_more_down)
    ImageView tabMoreDownload;
}
