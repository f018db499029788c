/*
 * Holds one result row of ResourceSearchFragment: a thumbnail image plus name, brand, description
 * and age text views, all filled by the generated binder. The constructor only hands the view to
 * the base holder.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;

class ResourceSearchFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.thumb) KwaiImageView thumb;
    @Bind(R.id.name) TextView name;
    @Bind(R.id.brand) TextView brand;
    @Bind(R.id.desc) TextView desc;
    @Bind(R.id.age) TextView age;
    public ResourceSearchFragment$ItemNormalViewHolder(View view) {
        super(view);
    }
}
