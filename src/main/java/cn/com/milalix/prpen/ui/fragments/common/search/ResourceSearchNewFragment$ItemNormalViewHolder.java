/*
 * Holds the five views of one resource search-result row: thumbnail, name, brand, rating text and
 * age range.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;

class ResourceSearchNewFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.image)
    KwaiImageView thumb;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.brand)
    TextView brand;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.age)
    TextView age;

    public ResourceSearchNewFragment$ItemNormalViewHolder(View itemView) {
        super(itemView);
    }
}
